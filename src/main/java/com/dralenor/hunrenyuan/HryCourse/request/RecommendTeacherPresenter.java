/*
 * Requests a page of recommended teachers and passes the reply to a ResultCallback. The paging and
 * filter arguments are written into a params map held by the presenter. That same map object is
 * given to dataManager for the first request and for every one the provider rebuilds. The
 * Subscription joins the shared CompositeSubscription, and errors appear as long toasts.
 */
package com.dralenor.hunrenyuan.HryCourse.request;

import android.content.Context;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Bean.CourseBean.TeacherListBean;
import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.View.HryToast;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;

import rx.subscriptions.CompositeSubscription;

public class RecommendTeacherPresenter extends BaseModel {
    /**
     * Shared across calls. Each load overwrites the same three keys, so the map always reflects
     * the most recent call, including for requests rebuilt after it.
     */
    private Map<String, Object> params = new HashMap<>();

    public RecommendTeacherPresenter(Context context, CompositeSubscription mSubscription) {
        super(context, mSubscription);
    }

    public void loadRecTeachers(boolean isFilter, int pageSize, int pageNum, ResultCallback callback) {
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        params.put("isFilter", isFilter);

        final Observable<TeacherListBean> observable = dataManager.getListRecTeachers(params);
        subscription.add(new RequestLoader(context, observable).withRetry(new RequestLoader.ObservableProvider<TeacherListBean>() {
            // the first call reuses the request built above, later calls create a fresh one
            private boolean first = true;

            @Override
            public Observable<TeacherListBean> provide() {
                if (first) {
                    first = false;
                    return observable;
                } else {
                    return dataManager.getListRecTeachers(params);
                }
            }
        }).subscribe(new Observer() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                HryToast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onNext(Object o) {
                handleResult((TeacherListBean) o);
            }

            public void handleResult(TeacherListBean bean) {
                // Success is judged only by a null error message; the reply's code is not checked
                // here.
                if (bean.getErrMsg() == null)
                    callback.onResult(bean);
                else
                    HryToast.makeText(context, bean.getErrMsg(), Toast.LENGTH_LONG).show();
            }
        }));
    }
}
