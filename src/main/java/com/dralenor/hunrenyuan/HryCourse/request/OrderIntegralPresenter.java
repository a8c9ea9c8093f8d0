/*
 * Requests the getListOrderIntegral result for a class id and price. Both values are written into
 * a field map on every call and sent through RequestLoader with retries. A bean with a null error
 * message goes to the callback; a bean error or a thrown error is shown as a long toast.
 */
package com.dralenor.hunrenyuan.HryCourse.request;

import android.content.Context;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.Bean.CourseBean.OrderIntegralBean;
import com.dralenor.hunrenyuan.View.HryToast;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;

import rx.subscriptions.CompositeSubscription;

public class OrderIntegralPresenter extends BaseModel{
    /**
     * This field is shared by every loadOrderIntegral call and its retries. Both keys are
     * overwritten at the start of each call.
     */
    private Map<String, Object> queryParams = new HashMap<>();

    public OrderIntegralPresenter(Context context, CompositeSubscription subscription) {
        super(context, subscription);
    }

    public void loadOrderIntegral(int classId, BigDecimal price, final ResultCallback callback){
        queryParams.put("classId", classId);
        queryParams.put("price", price);
        // Built before subscribing so the first provide call can return it rather than building a
        // second request.
        final Observable<OrderIntegralBean> source = dataManager.getListOrderIntegral(queryParams);
        subscription.add(new RequestLoader(context, source)
                .withRetry(new RequestLoader.ObservableProvider<OrderIntegralBean>() {
                    // Each call has its own flag, so its prebuilt source is handed out once.
                    private boolean firstCall = true;
                    @Override
                    public Observable<OrderIntegralBean> provide() {
                        // the first call hands out the request built above, later calls build a new one
                        if (firstCall) {
                            firstCall = false;
                            return source;
                        }
                        // Passes the field map, which holds the classId and price of the latest
                        // loadOrderIntegral call when this retry runs.
                        return dataManager.getListOrderIntegral(queryParams);
                    }
                })
                .subscribe(new Observer<OrderIntegralBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Thrown errors show only their message, and the callback does not run.
                        HryToast.makeText(context,e.getMessage(),Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(OrderIntegralBean orderIntegralBean) {
                        handleBean(orderIntegralBean);
                    }

                    private void handleBean(OrderIntegralBean orderIntegralBean) {
                        // Only a null error message counts as success.
                        if(orderIntegralBean.getErrMsg() == null){
                            callback.onResult(orderIntegralBean);
                        }else{
                            HryToast.makeText(context,orderIntegralBean.getErrMsg(),Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }
}
