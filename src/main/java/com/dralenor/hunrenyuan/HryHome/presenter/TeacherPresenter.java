package com.dralenor.hunrenyuan.HryHome.presenter;

import android.content.Context;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.Bean.Home.GetTeacherInfoBean;
import com.dralenor.hunrenyuan.Bean.Home.TeacherJoinBean;
import com.dralenor.hunrenyuan.View.HryToast;

import d.d_2;
import d.e_2;

/**
 * Loads the teacher info and sends join requests. Both call back only on response code 0; any
 * other code shows the server's errMsg instead.
 */
public class TeacherPresenter extends BaseModel {


    public TeacherPresenter(Context context, d.l.b_2 subscription) {
        super(context, subscription);
    }

    /**
     * Takes no arguments, so the first request and every one the provider rebuilds are identical.
     */
    public void getTeacherInfo(ResultCallback callback) {
        d_2<GetTeacherInfoBean> observable = dataManager.getTeacherInfo();
        subscription.a(
                new RequestLoader<>(context, observable)
                        .withRetry(new RequestLoader.ObservableProvider<GetTeacherInfoBean>() {
                            // The first provide() call reuses the request built above. Later calls
                            // ask dataManager for a new one.
                            private boolean first = true;
                            @Override
                            public d_2<GetTeacherInfoBean> provide() {
                                d_2<GetTeacherInfoBean> result;
                                if (first) {
                                    first = false;
                                    result = observable;
                                } else {
                                    result = dataManager.getTeacherInfo();
                                }
                                return result;
                            }
                        })
                        .subscribe(new e_2<GetTeacherInfoBean>() {
                            @Override
                            public void onNext(GetTeacherInfoBean getTeacherInfoBean) {
                                handleResult(getTeacherInfoBean);
                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                HryToast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
                            }

                            // Code 0 passes the whole bean to the callback. Any other code shows
                            // errMsg and skips the callback. A failed request never gets here;
                            // onError shows the throwable's text instead.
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
     * data is passed unchanged to getTeacherJoin, both for the first request and for any the
     * provider rebuilds.
     */
    public void joinTeacher(Object data, ResultCallback callback) {
        d_2<TeacherJoinBean> observable = dataManager.getTeacherJoin(data);
        subscription.a(
                new RequestLoader<>(context, observable)
                        .withRetry(new RequestLoader.ObservableProvider<TeacherJoinBean>() {
                            private boolean first = true;
                            @Override
                            public d_2<TeacherJoinBean> provide() {
                                d_2<TeacherJoinBean> result;
                                if (first) {
                                    first = false;
                                    result = observable;
                                } else {
                                    result = dataManager.getTeacherJoin(data);
                                }
                                return result;
                            }
                        })
                        .subscribe(new e_2<TeacherJoinBean>() {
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
                                    // Unlike getTeacherInfo, the callback gets the value of
                                    // isData() rather than the bean.
                                    callback.onResult(bean.isData());
                                } else {
                                    HryToast.makeText(context, bean.getErrMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }));

    }
}
