/*
 * Loads the banner list for an id and passes a successful response to the caller's callback.
 * getBanners builds the request through dataManager and wraps it in a RequestLoader with a retry
 * provider. It then adds the subscription to the inherited CompositeSubscription, so unsubscribing
 * that composite cancels it along with the others. A response that carries an error message, or a
 * thrown error, is shown as a long toast and never reaches the callback.
 */
package com.dralenor.hunrenyuan.HryCourse.request;

import android.content.Context;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.Bean.CourseBean.BannerBean;
import com.dralenor.hunrenyuan.View.HryToast;

import rx.Observable;
import rx.Observer;

import rx.subscriptions.CompositeSubscription;

/**
 * 课程-获取banner数据
 */
public class BannerRequest extends BaseModel {
    public BannerRequest(Context context, CompositeSubscription subscription) {
        super(context, subscription);
    }

    /**
     * id and callback are captured by the anonymous provider and observer, which is why they are
     * final.
     */
    public void getBanners(final int id, final ResultCallback callback) {
        final Observable<BannerBean> observable = dataManager.getListBanner(id);

        subscription.add(
                new RequestLoader<>(context, observable)
                        .withRetry(new RequestLoader.ObservableProvider<BannerBean>() {
                            // Each getBanners call creates a new provider, so every call reuses
                            // its own prebuilt observable on the first provide() and builds new
                            // ones after that.
                            boolean first = true;

                            // 首次返回已创建的请求，重试时重新创建
                            @Override
                            public Observable<BannerBean> provide() {
                                if (first) {
                                    first = false;
                                    return observable;
                                } else
                                    return dataManager.getListBanner(id);
                            }
                        })
                        .subscribe(new Observer<BannerBean>() {
                            @Override
                            public void onNext(BannerBean bannerBean) {
                                handleResult(bannerBean);
                            }

                            // Nothing to do on completion, because all the work happens in onNext.
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Network or parsing failures show up only as a toast with the
                                // exception message; the callback is not invoked.
                                HryToast.makeText(context
                                        , e.getMessage()
                                        , Toast.LENGTH_LONG).show();
                            }

                            public void handleResult(BannerBean bannerBean) {
                                // A null errMsg marks success; any non-null message is shown to
                                // the user instead of passing the bean on.
                                if (bannerBean.getErrMsg() == null) {
                                    callback.onResult(bannerBean);
                                } else {
                                    HryToast.makeText(context
                                            , bannerBean.getErrMsg()
                                            , Toast.LENGTH_LONG).show();
                                }
                            }
                        })
        );
    }
}
