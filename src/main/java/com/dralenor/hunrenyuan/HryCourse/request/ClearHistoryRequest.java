/*
 * Calls dataManager.clearHisQuery and reports a successful response to the caller. clearHistory
 * builds the request with no arguments and runs it through a RequestLoader whose retry provider
 * reuses that request once, then builds fresh ones. The subscription is added to the inherited
 * CompositeSubscription. An error message in the response, or a thrown error, is shown as a long
 * toast and the callback is not called.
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

public class ClearHistoryRequest extends BaseModel {
    public ClearHistoryRequest(Context context, CompositeSubscription subscription) {
        super(context, subscription);
    }

    /**
     * There are no parameters, so every attempt, first or retried, sends the same request.
     */
    public void clearHistory(final ResultCallback callback) {
        final Observable<BackBooleanBean> observable = dataManager.clearHisQuery();

        subscription.add(
                new RequestLoader<>(context, observable)
                        .withRetry(new RequestLoader.ObservableProvider<BackBooleanBean>() {
                            // Created per clearHistory call, so two calls keep separate retry
                            // state.
                            boolean first = true;

                            // 首次返回已创建的请求，重试时重新创建
                            @Override
                            public Observable<BackBooleanBean> provide() {
                                if (first) {
                                    first = false;
                                    return observable;
                                } else
                                    return dataManager.clearHisQuery();
                            }
                        })
                        .subscribe(new Observer<BackBooleanBean>() {
                            @Override
                            public void onNext(BackBooleanBean backBooleanBean) {
                                handleResult(backBooleanBean);
                            }

                            // Completion is ignored; success is handled per response in onNext.
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // A thrown error only produces a toast; a caller waiting on the
                                // callback gets nothing.
                                HryToast.makeText(context
                                        , e.getMessage()
                                        , Toast.LENGTH_LONG).show();
                            }

                            public void handleResult(BackBooleanBean backBooleanBean) {
                                // A null errMsg means success, and only then is the callback
                                // invoked.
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
