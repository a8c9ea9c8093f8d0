/*
 * Runs two requests of a password-reset flow. sendForgetPwdCode sends a phone number to
 * getSendMsg, and resetPassword submits a caller-built payload to getForgetPwd. Each call builds
 * its observable, wraps it in a RequestLoader with a retry provider, and adds the subscription to
 * the CompositeSubscription from the constructor. No state is kept between the two calls and
 * nothing enforces their order, so everything resetPassword needs must travel in its data object.
 */
package com.dralenor.hunrenyuan.HryHome.presenter;

import android.content.Context;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.Bean.Home.ForgetPwdBean;
import com.dralenor.hunrenyuan.Bean.Home.SendMsgBean;
import com.dralenor.hunrenyuan.View.HryToast;

import rx.Observable;
import rx.Observer;

public class ForgetPwdPresenter extends BaseModel {

    public ForgetPwdPresenter(Context context, rx.subscriptions.CompositeSubscription subscription) {
        super(context, subscription);
    }

    /**
     * The message type is the fixed string FORGET, passed with phone on the first request and on
     * every rebuilt one. Success here needs only code 0; unlike resetPassword, there is no isData
     * check.
     */
    public void sendForgetPwdCode(String phone,ResultCallback callback) {
        Observable<SendMsgBean> observable = dataManager.getSendMsg(phone,"FORGET");
        subscription.add(
                new RequestLoader<>(context, observable)
                        .withRetry(new RequestLoader.ObservableProvider<SendMsgBean>() {
                            // The first provide call reuses the observable built above. Later
                            // calls rebuild it with the same phone and type.
                            private boolean first = true;
                            @Override
                            public Observable<SendMsgBean> provide() {
                                Observable<SendMsgBean> result;
                                if (first) {
                                    first = false;
                                    result = observable;
                                } else {
                                    result = dataManager.getSendMsg(phone,"FORGET");
                                }
                                return result;
                            }
                        })
                        .subscribe(new Observer<SendMsgBean>() {
                            @Override
                            public void onNext(SendMsgBean sendMsgBean) {
                                handleResult(sendMsgBean);
                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // e.toString() shows the exception's class name and message. The
                                // callback is not invoked, so the caller hears nothing after a
                                // failure.
                                HryToast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
                            }

                            public void handleResult(SendMsgBean bean) {
                                if (bean.getCode() == 0) {
                                    // The callback receives null and runs before the success toast
                                    // is created, so a callback that throws skips the toast.
                                    callback.onResult(null);
                                    HryToast.makeText(context, "获取验证码成功", Toast.LENGTH_SHORT).show();
                                } else {
                                    HryToast.makeText(context, bean.getErrMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }));
    }

    /**
     * Success requires both code 0 and isData true; then a success toast is shown and the callback
     * gets null. Code 0 with isData false shows a failure toast and skips the callback, and other
     * codes show errMsg.
     */
    public void resetPassword(Object data, ResultCallback callback) {
        Observable<ForgetPwdBean> observable = dataManager.getForgetPwd(data);
        subscription.add(
                new RequestLoader<>(context, observable)
                        .withRetry(new RequestLoader.ObservableProvider<ForgetPwdBean>() {
                            // The first provide call returns the observable built above, and later
                            // calls rebuild it from the same data object.
                            private boolean first = true;
                            @Override
                            public Observable<ForgetPwdBean> provide() {
                                Observable<ForgetPwdBean> result;
                                if (first) {
                                    first = false;
                                    result = observable;
                                } else {
                                    result = dataManager.getForgetPwd(data);
                                }
                                return result;
                            }
                        })
                        .subscribe(new Observer<ForgetPwdBean>() {
                            @Override
                            public void onNext(ForgetPwdBean bean) {
                                handleResult(bean);
                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                HryToast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
                            }

                            public void handleResult(ForgetPwdBean bean) {
                                if (bean.getCode() == 0) {
                                    if (bean.isData()) {
                                        HryToast.makeText(context, "修改成功", Toast.LENGTH_SHORT).show();
                                        callback.onResult(null);
                                    } else {
                                        HryToast.makeText(context, "修改失败", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    HryToast.makeText(context, bean.getErrMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }));
    }
}
