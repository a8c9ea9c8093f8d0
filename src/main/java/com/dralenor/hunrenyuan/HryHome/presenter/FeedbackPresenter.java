/*
 * Submits a feedback payload through dataManager.getInsertBack and closes the calling screen once
 * the server confirms it. The request goes through a RequestLoader with a retry provider, and its
 * subscription is added to the CompositeSubscription from the constructor. No callback is taken,
 * so results reach the user only as toasts or as the Activity finishing.
 */
package com.dralenor.hunrenyuan.HryHome.presenter;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.Bean.Home.InsertBackBean;
import com.dralenor.hunrenyuan.View.HryToast;

import rx.Observable;
import rx.Observer;

public class FeedbackPresenter extends BaseModel {

    public FeedbackPresenter(Context context, rx.subscriptions.CompositeSubscription subscription) {
        super(context, subscription);
    }

    /**
     * The Context given to the constructor must be an Activity, because a confirmed submission
     * casts it to Activity and calls finish(). Any other Context type makes that cast throw
     * ClassCastException.
     */
    public void submitFeedback(Object data) {
        Observable<InsertBackBean> observable = dataManager.getInsertBack(data);
        subscription.add(
                new RequestLoader<>(context, observable)
                        .withRetry(new RequestLoader.ObservableProvider<InsertBackBean>() {
                            // The first provide call returns the observable built above, and later
                            // calls build a new one from the same data.
                            private boolean first = true;
                            @Override
                            public Observable<InsertBackBean> provide() {
                                Observable<InsertBackBean> result;
                                if (first) {
                                    first = false;
                                    result = observable;
                                } else {
                                    result = dataManager.getInsertBack(data);
                                }
                                return result;
                            }
                        })
                        .subscribe(new Observer<InsertBackBean>() {
                            @Override
                            public void onNext(InsertBackBean bean) {
                                handleResult(bean);
                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                HryToast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
                            }

                            public void handleResult(InsertBackBean bean) {
                                if (bean.getCode() == 0) {
                                    // finish() runs only when code is 0 and isData is true. isData
                                    // false shows a failure toast and leaves the screen open, and
                                    // a non-zero code shows the server's errMsg.
                                    if (bean.isData()) {
                                        HryToast.makeText(context, "反馈成功", Toast.LENGTH_SHORT).show();
                                        ((Activity)context).finish();
                                    } else {
                                        HryToast.makeText(context, "反馈失败", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    HryToast.makeText(context, bean.getErrMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }));
    }
}
