/*
 * Sends a collect request for an item id and type, and reports a successful response. collect
 * captures id and type, builds the request, and lets a RequestLoader retry through a provider that
 * returns that request first and later rebuilds it from the same id and type. The subscription
 * joins the inherited CompositeSubscription. Error messages and thrown errors are shown as long
 * toasts instead of reaching the callback.
 */
package com.dralenor.hunrenyuan.HryCourse.request;

import android.content.Context;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.Bean.CourseBean.BackBooleanBean;
import com.dralenor.hunrenyuan.View.HryToast;

import rx.Observable;
import rx.Observer;

import rx.subscriptions.CompositeSubscription;

/**
 * 收藏
 */
public class CollectRequest extends BaseModel {
    public CollectRequest(Context context, CompositeSubscription subscription) {
        super(context, subscription);
    }

    /**
     * No state is kept on the instance, so calls with different ids or types cannot change each
     * other's retries.
     */
    public void collect(final int id, final int type, final ResultCallback callback) {
        final Observable<BackBooleanBean> observable = dataManager.collect(id, type);

        subscription.add(
                new RequestLoader<>(context, observable)
                        .withRetry(new RequestLoader.ObservableProvider<BackBooleanBean>() {
                            // A new flag for each collect call, because each call creates its own
                            // provider.
                            boolean first = true;

                            // 首次返回已创建的请求，重试时重新创建
                            @Override
                            public Observable<BackBooleanBean> provide() {
                                if (first) {
                                    first = false;
                                    return observable;
                                } else
                                    return dataManager.collect(id, type);
                            }
                        })
                        .subscribe(new Observer<BackBooleanBean>() {
                            @Override
                            public void onNext(BackBooleanBean backBooleanBean) {
                                handleResult(backBooleanBean);
                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // A thrown error is only toasted; the callback is not called.
                                HryToast.makeText(context
                                        , e.getMessage()
                                        , Toast.LENGTH_LONG).show();
                            }

                            public void handleResult(BackBooleanBean backBooleanBean) {
                                // Only a null errMsg passes the bean to the callback; anything
                                // else is shown to the user.
                                if (backBooleanBean.getErrMsg() == null) {
                                    callback.onResult(backBooleanBean);
                                } else {
                                    HryToast.makeText(context
                                            , backBooleanBean.getErrMsg()
                                            , Toast.LENGTH_LONG).show();
                                }
                            }
                        })
        );
    }
}
