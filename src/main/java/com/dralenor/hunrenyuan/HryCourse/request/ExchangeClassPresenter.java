package com.dralenor.hunrenyuan.HryCourse.request;

import android.content.Context;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.Bean.CourseBean.BackBooleanBean;
import com.dralenor.hunrenyuan.View.HryToast;

import d.d_2;
import d.e_2;
import d.l.b_2;

/**
 * Requests an exchange of a class by its id; the id is the only parameter.
 */
public class ExchangeClassPresenter extends BaseModel{

    public ExchangeClassPresenter(Context context, b_2 subscription) {
        super(context, subscription);
    }

    /**
     * classId is final so the retry provider can rebuild the request with the same id.
     */
    public void exchangeClass(final int classId, final ResultCallback callback){
        final d_2<BackBooleanBean> source = dataManager.exchangeClass(classId);
        subscription.a(new RequestLoader(context, source)
                .withRetry(new RequestLoader.ObservableProvider<BackBooleanBean>() {
                    // Fresh for each exchangeClass call, since each call creates a new provider.
                    private boolean firstCall = true;
                    @Override
                    public d_2<BackBooleanBean> provide() {
                        // the first call hands out the request built above, later calls build a new one
                        if (firstCall) {
                            firstCall = false;
                            return source;
                        }
                        return dataManager.exchangeClass(classId);
                    }
                })
                .subscribe(new e_2<BackBooleanBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The callback is skipped on errors; the toast is the only feedback.
                        HryToast.makeText(context, e.getMessage(), 1).show();
                    }

                    @Override
                    public void onNext(BackBooleanBean backBooleanBean) {
                        handleBean(backBooleanBean);
                    }

                    private void handleBean(BackBooleanBean backBooleanBean) {
                        // Only a null error message is treated as success and passed to the
                        // callback.
                        if(backBooleanBean.getErrMsg() == null){
                            callback.onResult(backBooleanBean);
                        }else{
                            HryToast.makeText(context,backBooleanBean.getErrMsg(),1).show();
                        }
                    }
                }));
    }
}
