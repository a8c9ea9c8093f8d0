/*
 * Creates an order for a class through insertOrder, leaving out optional ids whose value marks
 * them as unset. The map is sent through RequestLoader with retries. The InsertOrderBean reaches
 * the callback only when its error message is null; a bean error or a thrown error shows a long
 * toast.
 */
package com.dralenor.hunrenyuan.HryCourse.request;

import android.content.Context;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.Bean.CourseBean.InsertOrderBean;
import com.dralenor.hunrenyuan.View.HryToast;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;

import rx.subscriptions.CompositeSubscription;

public class InsertOrderPresenter extends BaseModel{

    public InsertOrderPresenter(Context context, CompositeSubscription subscription) {
        super(context, subscription);
    }

    public void insertOrder(int classId, int sectionId, int couponId, int packId, final ResultCallback callback){
        // The map is built per call, so the retries of one order keep that call's ids.
        Map<String, Object> params = new HashMap<>();
        params.put("classId", classId);
        // Only -1 drops sectionId; a value of 0 is still sent.
        if(sectionId != -1){
            params.put("sectionId", sectionId);
        }
        // Both 0 and -1 drop the coupon. For example, insertOrder(5, -1, 0, 3, cb) sends only
        // classId=5 and packId=3.
        if(couponId != 0 && couponId != -1){
            params.put("couponId", couponId);
        }
        // Only 0 drops packId; -1 would be sent as packId=-1.
        if(packId != 0){
            params.put("packId", packId);
        }
        final Observable<InsertOrderBean> source = dataManager.insertOrder(params);
        subscription.add(new RequestLoader(context, source)
                .withRetry(new RequestLoader.ObservableProvider<InsertOrderBean>() {
                    private boolean firstCall = true;
                    @Override
                    public Observable<InsertOrderBean> provide() {
                        // the first call hands out the request built above, later calls build a new one
                        if (firstCall) {
                            firstCall = false;
                            return source;
                        }
                        // Each retry rebuilds the request from the same map, so a retried attempt
                        // submits the same order parameters again.
                        return dataManager.insertOrder(params);
                    }
                })
                .subscribe(new Observer<InsertOrderBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Thrown errors show their message, and the callback is not called.
                        HryToast.makeText(context,e.getMessage(),Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(InsertOrderBean insertOrderBean) {
                        handleBean(insertOrderBean);
                    }

                    private void handleBean(InsertOrderBean insertOrderBean) {
                        // Only a null error message passes the bean to the callback.
                        if(insertOrderBean.getErrMsg() == null){
                            callback.onResult(insertOrderBean);
                        }else{
                            HryToast.makeText(context,insertOrderBean.getErrMsg(),Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }
}
