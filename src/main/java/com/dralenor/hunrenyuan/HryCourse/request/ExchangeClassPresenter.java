/*
 * Sends an exchangeClass request for one class id through RequestLoader and reports the returned
 * boolean bean to the callback. Every retry issues the same exchangeClass call with the captured
 * id. A non-null error message or a thrown error is shown as a long toast instead of reaching the
 * callback.
 */
package com.dralenor.hunrenyuan.HryCourse.request;

import android.content.Context;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.Bean.CourseBean.BackBooleanBean;
import com.dralenor.hunrenyuan.View.HryToast;

import rx.Observable;
import rx.Observer;

import rx.subscriptions.CompositeSubscription;

public class ExchangeClassPresenter extends BaseModel{

    public ExchangeClassPresenter(Context context, CompositeSubscription subscription) {
        super(context, subscription);
    }

    public void exchangeClass(final int classId, final ResultCallback callback){
        // Built before subscribing so that the first provide call can return it without creating a
        // second request.
        final Observable<BackBooleanBean> source = dataManager.exchangeClass(classId);
        subscription.add(new RequestLoader(context, source)
                .withRetry(new RequestLoader.ObservableProvider<BackBooleanBean>() {
                    private boolean firstCall = true;
                    @Override
                    public Observable<BackBooleanBean> provide() {
                        // the first call hands out the request built above, later calls build a new one
                        if (firstCall) {
                            firstCall = false;
                            return source;
                        }
                        // Each retry calls exchangeClass again with the same classId.
                        return dataManager.exchangeClass(classId);
                    }
                })
                .subscribe(new Observer<BackBooleanBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Thrown errors end here, and the callback never runs for them.
                        HryToast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(BackBooleanBean backBooleanBean) {
                        handleBean(backBooleanBean);
                    }

                    private void handleBean(BackBooleanBean backBooleanBean) {
                        // Only a null error message counts as success; otherwise the message is
                        // toasted.
                        if(backBooleanBean.getErrMsg() == null){
                            callback.onResult(backBooleanBean);
                        }else{
                            HryToast.makeText(context,backBooleanBean.getErrMsg(),Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }
}
