/*
 * Fetches teacher info and submits a join request, each through dataManager with no paging and no
 * stored state. Both methods wrap their observable in a RequestLoader whose retry provider reuses
 * the first observable once and then rebuilds the request. Both add the subscription to the
 * CompositeSubscription from the constructor. Neither shows a toast on success: getTeacherInfo
 * hands the whole bean to the callback, while joinTeacher hands over only its isData value.
 */
package com.dralenor.hunrenyuan.HryHome.presenter;

import android.content.Context;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.Bean.Home.GetTeacherInfoBean;
import com.dralenor.hunrenyuan.Bean.Home.TeacherJoinBean;
import com.dralenor.hunrenyuan.View.HryToast;

import rx.Observable;
import rx.Observer;

public class TeacherPresenter extends BaseModel {


    public TeacherPresenter(Context context, rx.subscriptions.CompositeSubscription subscription) {
        super(context, subscription);
    }

    /**
     * getTeacherInfo takes no arguments, so the first request and every rebuilt one are identical.
     * With code 0 the bean reaches the callback unchecked, and the caller handles whatever data it
     * holds.
     */
    public void getTeacherInfo(ResultCallback callback) {
        Observable<GetTeacherInfoBean> observable = dataManager.getTeacherInfo();
        subscription.add(
                new RequestLoader<>(context, observable)
                        .withRetry(new RequestLoader.ObservableProvider<GetTeacherInfoBean>() {
                            private boolean first = true;
                            @Override
                            public Observable<GetTeacherInfoBean> provide() {
                                Observable<GetTeacherInfoBean> result;
                                if (first) {
                                    first = false;
                                    result = observable;
                                } else {
                                    result = dataManager.getTeacherInfo();
                                }
                                return result;
                            }
                        })
                        .subscribe(new Observer<GetTeacherInfoBean>() {
                            @Override
                            public void onNext(GetTeacherInfoBean getTeacherInfoBean) {
                                handleResult(getTeacherInfoBean);
                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Errors never reach the callback. Only this toast, built from
                                // e.toString(), reports them.
                                HryToast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
                            }

                            public void handleResult(GetTeacherInfoBean bean) {
                                if (bean.getCode() == 0) {
                                    callback.onResult(bean);
                                } else {
                                    HryToast.makeText(context, bean.getErrMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }));

    }

    /**
     * The callback receives the boolean from isData rather than the bean. It gets it for true and
     * false alike whenever code is 0, so the caller must branch on that value itself.
     */
    public void joinTeacher(Object data, ResultCallback callback) {
        Observable<TeacherJoinBean> observable = dataManager.getTeacherJoin(data);
        subscription.add(
                new RequestLoader<>(context, observable)
                        .withRetry(new RequestLoader.ObservableProvider<TeacherJoinBean>() {
                            // The first provide call returns the observable built above, and later
                            // calls rebuild it from the same data object.
                            private boolean first = true;
                            @Override
                            public Observable<TeacherJoinBean> provide() {
                                Observable<TeacherJoinBean> result;
                                if (first) {
                                    first = false;
                                    result = observable;
                                } else {
                                    result = dataManager.getTeacherJoin(data);
                                }
                                return result;
                            }
                        })
                        .subscribe(new Observer<TeacherJoinBean>() {
                            @Override
                            public void onNext(TeacherJoinBean teacherJoinBean) {
                                handleResult(teacherJoinBean);
                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                HryToast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
                            }

                            public void handleResult(TeacherJoinBean bean) {
                                if (bean.getCode() == 0) {
                                    // Only a non-zero code stops the callback; in that case the
                                    // server's errMsg is shown as a toast.
                                    callback.onResult(bean.isData());
                                } else {
                                    HryToast.makeText(context, bean.getErrMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }));

    }
}
