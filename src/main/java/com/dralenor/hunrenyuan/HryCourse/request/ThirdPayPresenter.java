/*
 * Starts a payment request for an order and passes the reply to a ResultCallback. Each call builds
 * its own params map from the payment type and order id, so concurrent calls do not share inputs.
 * The Subscription joins the shared CompositeSubscription, and thrown errors are shown as long
 * toasts.
 */
package com.dralenor.hunrenyuan.HryCourse.request;

import android.content.Context;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Bean.CourseBean.ThirdPayBean;
import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.View.HryToast;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;

import rx.subscriptions.CompositeSubscription;

public class ThirdPayPresenter extends BaseModel {
    public ThirdPayPresenter(Context context, CompositeSubscription mSubscription) {
        super(context, mSubscription);
    }

    public void thirdPay(int type, int orderId, ResultCallback callback) {
        // The map is local and captured by the provider, so a rebuilt request repeats exactly this
        // call's type and orderId.
        final Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("orderId", orderId);
        final Observable<ThirdPayBean> observable = dataManager.thirdPay(params);
        subscription.add(new RequestLoader(context, observable)
                .withRetry(new RequestLoader.ObservableProvider<ThirdPayBean>() {
                    // the first call reuses the request built above, later calls create a fresh one
                    private boolean first = true;

                    @Override
                    public Observable<ThirdPayBean> provide() {
                        if (first) {
                            first = false;
                            return observable;
                        } else {
                            return dataManager.thirdPay(params);
                        }
                    }
                }).subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        HryToast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((ThirdPayBean) o);
                    }

                    public void handleResult(ThirdPayBean bean) {
                        // Two cases reach the callback: code 10406 whatever the error message, or
                        // any reply with a null error message. Example: code 10406 with a message
                        // set still goes to the callback, while any other code with a message is
                        // only toasted.
                        if (bean.getCode() == 10406 || bean.getErrMsg() == null)
                            callback.onResult(bean);
                        else
                            HryToast.makeText(context, bean.getErrMsg(), Toast.LENGTH_LONG).show();
                    }
                }));
    }
}
