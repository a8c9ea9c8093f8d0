/*
 * Wraps an Rx request with a loading dialog and error mapping. The constructor shows a dialog when
 * given a context; withRetry may replace the request with one rebuilt from a provider, run on an
 * io thread, observed on the main thread and retried on token errors. subscribe dismisses the
 * dialog and forwards results, turning one exact connection message into "网络中断" and token messages
 * into a sign-in screen plus "请重新登录".
 */
package com.dralenor.hunrenyuan.Base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import com.dralenor.hunrenyuan.HryHome.Activity.SignInActivity;
import com.dralenor.hunrenyuan.HryHome.Token.TokenRefresher;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;

public class RequestLoader<O> {
    /**
     * Replaced wholesale by withRetry; otherwise it is used exactly as passed in, with no
     * scheduler set here.
     */
    private Observable<O> observable;
    private Context context;
    private com.zyao89.view.zloading.ZLoadingDialog loadingDialog;

    public RequestLoader(Context context, Observable<O> observable) {
        this.context = context;
        this.observable = observable;
        // A null context means no dialog here and, later, no sign-in screen on a token error.
        if (context != null) {
            loadingDialog = new com.zyao89.view.zloading.ZLoadingDialog(context);//加载动画
            loadingDialog
                    .setLoadingBuilder(Z_TYPE.SINGLE_CIRCLE)
                    .setLoadingColor(Color.parseColor("#ff5305"))
                    .setHintText("正在加载中...")
                    .setHintTextSize(16.0F)
                    .setHintTextColor(Color.GRAY)
                    .setDialogBackgroundColor(Color.parseColor("#cc111111"));
            loadingDialog.show();
        }

    }

    /**
     * 通过提供者重建请求，token失效时刷新后重试
     */
    public RequestLoader<O> withRetry(final ObservableProvider<O> observableProvider) {
        // just(null).flatMap calls the provider on each subscription, so every retry builds a
        // fresh request rather than resubscribing to the failed one.
        observable = Observable.just(null)
                .flatMap(new Func1<Object, Observable<O>>() {
                    @Override
                    public Observable<O> call(Object ignored) {
                        return observableProvider.provide();
                    }
                })
                .retryWhen(new RetryWithDelay(3, 3000))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
        return this;
    }


    public Subscription subscribe(final rx.Observer<O> subscriber) {
        // The dialog is closed here, when subscribe is called.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        return observable
                .subscribe(new rx.Observer<O>() {
                    @Override
                    public void onCompleted() {
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // indexOf gives -1 when absent and the check is > 1, so the text must
                        // start at position 2 or later: "HttpException: 过期的token" gives 15 and
                        // matches, while a message starting with "过期的token" gives 0 and does not.
                        int expiredIndex = e.toString().indexOf("过期的token");
                        int invalidIndex =  e.toString().indexOf("无效的token");
                        // Compared with the whole toString text, so only this exact exception
                        // class, message and host become "网络中断"; any other connection failure
                        // falls through to the last branch unchanged.
                        if ("java.net.ConnectException: Failed to connect to /203.0.113.18:80".equals(e.toString())) {
                            subscriber.onError(new Throwable("网络中断"));
                        } else if (expiredIndex > 1 || invalidIndex >1) {
                            // NEW_TASK is needed when context is not an activity, and CLEAR_TASK
                            // drops the back stack so sign-in stands alone; a loader without a
                            // context opens nothing. The subscriber still receives an error.
                            if (context != null) {
                                Intent intent = new Intent(context,SignInActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.putExtra("notoken", "notoken");
                                context.startActivity(intent);
                            }
                            subscriber.onError(new Throwable("请重新登录"));
                        } else {
                            subscriber.onError(e);
                        }
                    }

                    @Override
                    public void onNext(O o) {
                        subscriber.onNext(o);
                    }
                });
    }

    /**
     * 返回 用来声明接口，获得observable对象
     */
    public interface ObservableProvider<O> {
        Observable<O> provide();
    }

    /**
     * 重试容器
     */
    private class RetryWithDelay implements Func1<Observable<? extends Throwable>, Observable<?>> {
        /**
         * withRetry passes 3 retries and a 3000 ms delay.
         */
        private final int maxRetries;
        private final int delayMillis;
        /**
         * Counts every error seen, token-related or not, and is never reset, so it is shared by
         * every subscription to the observable built in withRetry.
         */
        private int retryCount;

        public RetryWithDelay(final int maxRetries, final int delayMillis) {
            this.maxRetries = maxRetries;
            this.delayMillis = delayMillis;
        }

        @Override
        public Observable<?> call(Observable<? extends Throwable> attempts) {
            return attempts.flatMap(new Func1<Throwable, Observable<?>>() {
                @Override
                public Observable<?> call(Throwable throwable) {
                    // With 3 retries: token errors one to three each refresh the token and
                    // resubscribe after 3000 ms; a fourth error, or any error without token text,
                    // is passed on and reaches subscribe's onError.
                    if (++retryCount <= maxRetries) {
                        //这里写请求需要重试的错误
                        int expiredIndex = throwable.toString().indexOf("过期的token");
                        int invalidIndex =  throwable.toString().indexOf("无效的token");
                        if (expiredIndex > 1 || invalidIndex > 1) {
                            TokenRefresher tokenRefresher = new TokenRefresher();
                            tokenRefresher.refreshToken();
                            // The timer's single emission makes retryWhen resubscribe, which runs
                            // the provider again.
                            return Observable.timer(
                                    delayMillis,
                                    TimeUnit.MILLISECONDS);
                        }
                    }return Observable.error(throwable);
                }
            });
        }
    }
}
