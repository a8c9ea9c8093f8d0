/*
 * Loads the category list for an id and hands a successful response to the callback. getTypes
 * builds the request through dataManager and wraps it in a RequestLoader whose retry provider
 * returns that request first and rebuilds it from the same id afterwards. The subscription is
 * added to the inherited CompositeSubscription. A response carrying an error message, or a thrown
 * error, becomes a long toast and skips the callback.
 */
package com.dralenor.hunrenyuan.HryCourse.request;

import android.content.Context;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.Bean.CourseBean.TypesBean;
import com.dralenor.hunrenyuan.View.HryToast;

import rx.Observable;
import rx.Observer;

import rx.subscriptions.CompositeSubscription;

/**
 * 课程-获取分类列表
 */
public class TypesRequest extends BaseModel {
    public TypesRequest(Context context, CompositeSubscription subscription) {
        super(context, subscription);
    }

    /**
     * The id is captured as final, so retries ask for the same id as the first attempt.
     */
    public void getTypes(final int id, final ResultCallback callback) {
        final Observable<TypesBean> observable = dataManager.getListTypes(id);

        subscription.add(
                new RequestLoader<>(context, observable)
                        .withRetry(new RequestLoader.ObservableProvider<TypesBean>() {
                            // Each getTypes call gets its own flag, because each call creates a
                            // new provider.
                            boolean first = true;

                            // 首次返回已创建的请求，重试时重新创建
                            @Override
                            public Observable<TypesBean> provide() {
                                if (first) {
                                    first = false;
                                    return observable;
                                } else
                                    return dataManager.getListTypes(id);
                            }
                        })
                        .subscribe(new Observer<TypesBean>() {
                            @Override
                            public void onNext(TypesBean typesBean) {
                                handleResult(typesBean);
                            }

                            // Completion needs no handling; results arrive through onNext.
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                HryToast.makeText(context
                                        , e.getMessage()
                                        , Toast.LENGTH_LONG).show();
                            }

                            public void handleResult(TypesBean typesBean) {
                                // A null errMsg is success; otherwise the message is toasted and
                                // the callback is not run.
                                if (typesBean.getErrMsg() == null) {
                                    callback.onResult(typesBean);
                                } else {
                                    HryToast.makeText(context
                                            , typesBean.getErrMsg()
                                            , Toast.LENGTH_LONG).show();
                                }
                            }
                        })
        );
    }
}
