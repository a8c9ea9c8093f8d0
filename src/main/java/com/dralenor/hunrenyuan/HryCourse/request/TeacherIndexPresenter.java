/*
 * Fetches the index data for one teacher id and passes the reply to a ResultCallback. The id goes
 * into a params map owned by the presenter. That map is handed to dataManager for the first
 * request and reused whenever the provider builds another. Errors, whether thrown or carried as a
 * message in the reply, are shown as long toasts.
 */
package com.dralenor.hunrenyuan.HryCourse.request;

import android.content.Context;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Bean.CourseBean.TeacherInedxBean;
import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.View.HryToast;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;

import rx.subscriptions.CompositeSubscription;

public class TeacherIndexPresenter extends BaseModel {
    /**
     * Only teachId is ever put here, so the map holds one entry that is replaced on each call; a
     * request rebuilt after a later call carries the newer id.
     */
    private Map<String, Integer> params = new HashMap<>();

    public TeacherIndexPresenter(Context context, CompositeSubscription mSubscription) {
        super(context, mSubscription);
    }

    public void loadTeacherIndex(int teachId, ResultCallback callback) {
        params.put("teachId", teachId);
        final Observable<TeacherInedxBean> observable = dataManager.getTeacherIndex(params);
        subscription.add(new RequestLoader(context, observable).withRetry(new RequestLoader.ObservableProvider<TeacherInedxBean>() {
            // the first call reuses the request built above, later calls create a fresh one
            private boolean first = true;

            @Override
            public Observable<TeacherInedxBean> provide() {
                if (first) {
                    first = false;
                    return observable;
                } else {
                    return dataManager.getTeacherIndex(params);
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
                handleResult((TeacherInedxBean) o);
            }

            public void handleResult(TeacherInedxBean bean) {
                // A null error message means success; otherwise the message is toasted and the
                // callback is skipped.
                if (bean.getErrMsg() == null)
                    callback.onResult(bean);
                else
                    HryToast.makeText(context, bean.getErrMsg(), Toast.LENGTH_LONG).show();
            }
        }));
    }
}
