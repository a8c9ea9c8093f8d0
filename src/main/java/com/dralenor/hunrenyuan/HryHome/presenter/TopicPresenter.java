/*
 * Looks up topics by name and adds a topic by name. Both send a one-entry map keyed topics_name to
 * dataManager. Each method builds its observable, wraps it in a RequestLoader whose retry provider
 * reuses it first and rebuilds it afterwards, and adds the subscription to the
 * CompositeSubscription from the constructor. A reply with code 0 goes whole to the callback with
 * no check on its data, while other codes and thrown errors become toasts.
 */
package com.dralenor.hunrenyuan.HryHome.presenter;

import android.content.Context;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.Bean.Home.InsertTopicsBean;
import com.dralenor.hunrenyuan.Bean.Home.SelectTopicsBean;
import com.dralenor.hunrenyuan.View.HryToast;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;

public class TopicPresenter extends BaseModel {

    public TopicPresenter(Context context, rx.subscriptions.CompositeSubscription subscription) {
        super(context, subscription);
    }

    /**
     * topicName is put into the map as given, and nothing here checks it for null or emptiness.
     * The same params map serves the first request and every rebuilt one.
     */
    public void selectTopics(String topicName, ResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("topics_name", topicName);
        Observable<SelectTopicsBean> observable = dataManager.getSelectTopics(params);
        subscription.add(
                new RequestLoader<>(context, observable)
                        .withRetry(new RequestLoader.ObservableProvider<SelectTopicsBean>() {
                            // The first provide call returns the observable built above, and later
                            // calls build a new one from params.
                            private boolean first = true;
                            @Override
                            public Observable<SelectTopicsBean> provide() {
                                Observable<SelectTopicsBean> result;
                                if (first) {
                                    first = false;
                                    result = observable;
                                } else {
                                    result = dataManager.getSelectTopics(params);
                                }
                                return result;
                            }
                        })
                        .subscribe(new Observer<SelectTopicsBean>() {
                            @Override
                            public void onNext(SelectTopicsBean selectTopicsBean) {
                                handleResult(selectTopicsBean);
                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // e.toString() gives the exception's class name and message, and
                                // the callback is skipped.
                                HryToast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
                            }

                            public void handleResult(SelectTopicsBean bean) {
                                if (bean.getCode() == 0) {
                                    // Code 0 is enough, so the bean reaches the callback whatever
                                    // data it holds, and no toast is shown.
                                    callback.onResult(bean);
                                } else {
                                    HryToast.makeText(context, bean.getErrMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }));
    }

    /**
     * Uses the same topics_name key as selectTopics but calls getInsertTopics, and it announces
     * success with a toast.
     */
    public void insertTopic(String topicName, ResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("topics_name", topicName);
        Observable<InsertTopicsBean> observable = dataManager.getInsertTopics(params);
        subscription.add(
                new RequestLoader<>(context, observable)
                        .withRetry(new RequestLoader.ObservableProvider<InsertTopicsBean>() {
                            // As in selectTopics, the first provide call reuses the observable
                            // already built, and later calls rebuild it from params.
                            private boolean first = true;
                            @Override
                            public Observable<InsertTopicsBean> provide() {
                                Observable<InsertTopicsBean> result;
                                if (first) {
                                    first = false;
                                    result = observable;
                                } else {
                                    result = dataManager.getInsertTopics(params);
                                }
                                return result;
                            }
                        })
                        .subscribe(new Observer<InsertTopicsBean>() {
                            @Override
                            public void onNext(InsertTopicsBean insertTopicsBean) {
                                handleResult(insertTopicsBean);
                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                HryToast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
                            }

                            public void handleResult(InsertTopicsBean bean) {
                                if (bean.getCode() == 0) {
                                    // The callback runs before the success toast is created, so a
                                    // callback that throws skips the toast.
                                    callback.onResult(bean);
                                    HryToast.makeText(context, "添加话题成功", Toast.LENGTH_SHORT).show();
                                } else {
                                    // A non-zero code shows the server's errMsg and does not
                                    // invoke the callback.
                                    HryToast.makeText(context, bean.getErrMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }));
    }


}
