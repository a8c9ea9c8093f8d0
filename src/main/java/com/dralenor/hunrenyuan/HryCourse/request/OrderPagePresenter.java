/*
 * Loads an order page for a class and order id through getOrderPage, using a field map.
 * setSectionId can add a sectionId to that map before a load. The request goes through
 * RequestLoader with a retry provider. A bean with a null error message goes to the callback;
 * otherwise, or on a thrown error, a long toast shows the message.
 */
package com.dralenor.hunrenyuan.HryCourse.request;

import android.content.Context;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.Bean.CourseBean.OrderBean;
import com.dralenor.hunrenyuan.View.HryToast;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;

import rx.subscriptions.CompositeSubscription;

public class OrderPagePresenter extends BaseModel{

    /**
     * Keeps sectionId across loadOrderPage calls. Nothing here removes it, so once set it is sent
     * with every later request until overwritten.
     */
    private Map<String, Object> queryParams = new HashMap<>();

    public OrderPagePresenter(Context context, CompositeSubscription subscription) {
        super(context, subscription);
    }

    /**
     * Call this before loadOrderPage for sectionId to go with that load's first attempt.
     */
    public void setSectionId(int sectionId) {
        queryParams.put("sectionId",sectionId);
    }

    public void loadOrderPage(int classId, Integer orderId, final ResultCallback callback){
        queryParams.put("classId", classId);
        // orderId is an Integer and may be null. HashMap stores the null as the value, so the key
        // is still present.
        queryParams.put("orderId", orderId);
        final Observable<OrderBean> source = dataManager.getOrderPage(queryParams);
        subscription.add(new RequestLoader(context, source)
                .withRetry(new RequestLoader.ObservableProvider<OrderBean>() {
                    private boolean firstCall = true;
                    @Override
                    public Observable<OrderBean> provide() {
                        // the first call hands out the request built above, later calls build a new one
                        if (firstCall) {
                            firstCall = false;
                            return source;
                        }
                        // The retry passes the field map as it stands when provide runs.
                        return dataManager.getOrderPage(queryParams);
                    }
                })
                .subscribe(new Observer<OrderBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Thrown errors skip the callback and only toast their message.
                        HryToast.makeText(context,e.getMessage(),Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(OrderBean orderBean) {
                        handleBean(orderBean);
                    }

                    private void handleBean(OrderBean orderBean) {
                        // Success means a null error message; anything else is toasted and
                        // dropped.
                        if(orderBean.getErrMsg() == null){
                            callback.onResult(orderBean);
                        }else{
                            HryToast.makeText(context,orderBean.getErrMsg(),Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }
}
