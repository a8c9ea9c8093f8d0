/*
 * Sends deviceInfo and deviceId through insertDeviceApply, building the parameter map inside each
 * call. The request runs through RequestLoader with a retry provider that rebuilds it from the
 * same map. A returned bean with a null error message goes to the callback; otherwise, or when the
 * request throws, the message appears in a long toast.
 */
package com.dralenor.hunrenyuan.HryCourse.request;

import android.content.Context;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.Bean.CourseBean.BackBooleanBean;
import com.dralenor.hunrenyuan.View.HryToast;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;

import rx.subscriptions.CompositeSubscription;

public class InsertDeviceApplyPresenter extends BaseModel{

    public InsertDeviceApplyPresenter(Context context, CompositeSubscription subscription) {
        super(context, subscription);
    }

    public void insertDeviceApply(final String deviceInfo, final String deviceId, final ResultCallback callback){
        // A new map is built for each call, so overlapping calls do not share parameters and each
        // call's retries resend its own two values.
        Map<String, Object> params = new HashMap<>();
        params.put("deviceInfo", deviceInfo);
        params.put("deviceId", deviceId);
        final Observable<BackBooleanBean> source = dataManager.insertDeviceApply(params);
        subscription.add(new RequestLoader(context, source)
                .withRetry(new RequestLoader.ObservableProvider<BackBooleanBean>() {
                    // Each call has its own flag, so the source built before subscribing is
                    // returned only on the first provide call.
                    private boolean firstCall = true;
                    @Override
                    public Observable<BackBooleanBean> provide() {
                        // the first call hands out the request built above, later calls build a new one
                        if (firstCall) {
                            firstCall = false;
                            return source;
                        }
                        // A retry builds a new request from the same params map.
                        return dataManager.insertDeviceApply(params);
                    }
                })
                .subscribe(new Observer<BackBooleanBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Thrown errors reach only this toast; the callback stays uncalled.
                        HryToast.makeText(context,e.getMessage(),Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(BackBooleanBean backBooleanBean) {
                        handleBean(backBooleanBean);
                    }

                    private void handleBean(BackBooleanBean backBooleanBean) {
                        // The bean counts as successful only when its error message is null.
                        if(backBooleanBean.getErrMsg() == null){
                            callback.onResult(backBooleanBean);
                        }else{
                            HryToast.makeText(context,backBooleanBean.getErrMsg(),Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }
}
