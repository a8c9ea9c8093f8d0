/*
 * Fetches a course's details using parameters set beforehand. Callers first call setParams to fill
 * the instance's query map. getClassDetail then builds the request from that map, wraps it in a
 * RequestLoader with a retry provider, and adds it to the inherited CompositeSubscription. Success
 * means a null errMsg in the response; otherwise, or on a thrown error, a long toast is shown and
 * the callback is skipped.
 */
package com.dralenor.hunrenyuan.HryCourse.request;

import android.content.Context;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.Bean.CourseBean.ClassDetailBean;
import com.dralenor.hunrenyuan.View.HryToast;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;

import rx.subscriptions.CompositeSubscription;

/**
 * 课程详情
 */
public class ClassDetailRequest extends BaseModel {
    /**
     * Holds id, queryType and prodType from setParams until getClassDetail; if getClassDetail runs
     * first, an empty map goes to dataManager.
     */
    private Map<String, Integer> queryParams = new HashMap<>();

    public ClassDetailRequest(Context context, CompositeSubscription subscription) {
        super(context, subscription);
    }

    /**
     * Overwrites all three keys each time, so values from one call never mix with another's.
     */
    public void setParams(int id, int queryType, int prodType) {
        queryParams.put("id", id);
        queryParams.put("queryType", queryType);
        queryParams.put("prodType", prodType);
    }

    public void getClassDetail(final ResultCallback callback) {
        // Built from the map's current contents; a retry rebuilds from the same map, so a
        // setParams between the first attempt and a retry changes the retried query.
        final Observable<ClassDetailBean> observable = dataManager.getClassDetail(queryParams);

        subscription.add(
                new RequestLoader<>(context, observable)
                        .withRetry(new RequestLoader.ObservableProvider<ClassDetailBean>() {
                            // New for each getClassDetail call, so only that call's first
                            // provide() reuses the prebuilt observable.
                            boolean first = true;

                            // 首次返回已创建的请求，重试时重新创建
                            @Override
                            public Observable<ClassDetailBean> provide() {
                                if (first) {
                                    first = false;
                                    return observable;
                                } else
                                    return dataManager.getClassDetail(queryParams);
                            }
                        })
                        .subscribe(new Observer<ClassDetailBean>() {
                            @Override
                            public void onNext(ClassDetailBean classDetailBean) {
                                handleResult(classDetailBean);
                            }

                            // Nothing to do on completion; the result is handled in onNext.
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                HryToast.makeText(context
                                        , e.getMessage()
                                        , Toast.LENGTH_LONG).show();
                            }

                            public void handleResult(ClassDetailBean classDetailBean) {
                                // A non-null errMsg is toasted, and the bean is not passed on.
                                if (classDetailBean.getErrMsg() == null) {
                                    callback.onResult(classDetailBean);
                                } else {
                                    HryToast.makeText(context
                                            , classDetailBean.getErrMsg()
                                            , Toast.LENGTH_LONG).show();
                                }
                            }
                        })
        );
    }
}
