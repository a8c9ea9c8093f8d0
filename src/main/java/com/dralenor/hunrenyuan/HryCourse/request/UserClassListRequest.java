/*
 * Fetches the current user's course list using filter and paging values set beforehand.
 * setFilterParams writes four entries into the instance's query map. getUserClasses builds the
 * request from that map, runs it through a RequestLoader whose retry provider rebuilds it from the
 * same map, and adds the subscription to the inherited CompositeSubscription. Responses with a
 * null errMsg go to the callback; error messages and thrown errors are shown as long toasts.
 */
package com.dralenor.hunrenyuan.HryCourse.request;

import android.content.Context;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.Bean.CourseBean.ClassHomeBean;
import com.dralenor.hunrenyuan.View.HryToast;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;

import rx.subscriptions.CompositeSubscription;

/**
 * 用户的课程列表
 */
public class UserClassListRequest extends BaseModel {
    /**
     * Lives as long as the instance; the values from setFilterParams stay until the next call
     * replaces them.
     */
    private Map<String, Object> queryParams = new HashMap<>();

    public UserClassListRequest(Context context, CompositeSubscription subscription) {
        super(context, subscription);
    }

    /**
     * Overwrites all four keys, so each call fully sets the next request; for the next page, call
     * it again with a higher pageNum before getUserClasses.
     */
    public void setFilterParams(boolean isFilter, int pageNum, int pageSize, int type) {
        queryParams.put("pageNum", pageNum);
        queryParams.put("pageSize", pageSize);
        queryParams.put("type", type);
        queryParams.put("isFilter", isFilter);
    }

    public void getUserClasses(final ResultCallback callback) {
        // Built from the map as it is now; if getUserClasses runs before setFilterParams, an empty
        // map is sent.
        final Observable<ClassHomeBean> observable = dataManager.getUserListClass(queryParams);

        subscription.add(
                new RequestLoader<>(context, observable)
                        .withRetry(new RequestLoader.ObservableProvider<ClassHomeBean>() {
                            // A new flag per getUserClasses call, so only that call's first
                            // provide() reuses the prebuilt observable.
                            boolean first = true;

                            // 首次返回已创建的请求，重试时重新创建
                            @Override
                            public Observable<ClassHomeBean> provide() {
                                if (first) {
                                    first = false;
                                    return observable;
                                } else
                                    return dataManager.getUserListClass(queryParams);
                            }
                        })
                        .subscribe(new Observer<ClassHomeBean>() {
                            @Override
                            public void onNext(ClassHomeBean classHomeBean) {
                                handleResult(classHomeBean);
                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // A thrown error only produces a toast, and the callback is not
                                // called.
                                HryToast.makeText(context
                                        , e.getMessage()
                                        , Toast.LENGTH_LONG).show();
                            }

                            public void handleResult(ClassHomeBean classHomeBean) {
                                // Only a null errMsg passes the bean to the callback.
                                if (classHomeBean.getErrMsg() == null) {
                                    callback.onResult(classHomeBean);
                                } else {
                                    HryToast.makeText(context
                                            , classHomeBean.getErrMsg()
                                            , Toast.LENGTH_LONG).show();
                                }
                            }
                        })
        );
    }
}
