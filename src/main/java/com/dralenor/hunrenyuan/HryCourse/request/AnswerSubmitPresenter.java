/*
 * Submits an answer post bean through dataManager and hands the reply to the caller's
 * ResultCallback. The request Observable is built once up front and given to the RequestLoader.
 * The provider passed to withRetry returns that same Observable on its first provide call. The
 * resulting Subscription joins the CompositeSubscription held by BaseModel. A thrown error, or a
 * reply carrying an error message, is shown as a long toast instead of reaching the callback.
 */
package com.dralenor.hunrenyuan.HryCourse.request;

import android.content.Context;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Bean.CourseBean.BackBooleanBean;
import com.dralenor.hunrenyuan.Bean.HttpPostBean;
import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.View.HryToast;

import rx.Observable;
import rx.Observer;

import rx.subscriptions.CompositeSubscription;

public class AnswerSubmitPresenter extends BaseModel {
    public AnswerSubmitPresenter(Context context, CompositeSubscription mSubscription) {
        super(context, mSubscription);
    }

    /**
     * Every request the provider builds reads the same postBean instance, so changes made to it
     * after this call show up in later requests.
     */
    public void submitAnswer(final HttpPostBean.SubmitAnswerPostBean postBean, ResultCallback callback) {
        final Observable<BackBooleanBean> observable = dataManager.submitAnswer(postBean);
        subscription.add(new RequestLoader(context, observable).withRetry(new RequestLoader.ObservableProvider<BackBooleanBean>() {
            // the first call reuses the request built above, later calls create a fresh one
            private boolean first = true;

            @Override
            public Observable<BackBooleanBean> provide() {
                if (first) {
                    first = false;
                    return observable;
                } else {
                    return dataManager.submitAnswer(postBean);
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
                // The Observer is raw, so each item arrives as Object and is cast to the bean type
                // this request emits.
                handleResult((BackBooleanBean) o);
            }

            public void handleResult(BackBooleanBean bean) {
                // A null error message counts as success; any non-null message goes to the toast
                // and the callback is skipped.
                if (bean.getErrMsg() == null)
                    callback.onResult(bean);
                else
                    HryToast.makeText(context, bean.getErrMsg(), Toast.LENGTH_LONG).show();
            }
        }));
    }
}
