package com.dralenor.hunrenyuan.HryCourse.request;

import android.content.Context;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.Bean.CourseBean.BackBooleanBean;
import com.dralenor.hunrenyuan.View.HryToast;

import d.d_2;
import d.e_2;
import d.l.b_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends a device application with the device description and id.
 */
public class InsertDeviceApplyPresenter extends BaseModel{

    public InsertDeviceApplyPresenter(Context context, b_2 subscription) {
        super(context, subscription);
    }

    /**
     * Both strings go into the map as given; a null argument becomes a null value.
     */
    public void insertDeviceApply(final String deviceInfo, final String deviceId, final ResultCallback callback){
        // Created per call, so each request has its own parameters, and retries of this request
        // resend the same map.
        Map<String, Object> params = new HashMap<>();
        params.put("deviceInfo", deviceInfo);
        params.put("deviceId", deviceId);
        final d_2<BackBooleanBean> source = dataManager.insertDeviceApply(params);
        subscription.a(new RequestLoader(context, source)
                .withRetry(new RequestLoader.ObservableProvider<BackBooleanBean>() {
                    // One flag per insertDeviceApply call.
                    private boolean firstCall = true;
                    @Override
                    public d_2<BackBooleanBean> provide() {
                        // the first call hands out the request built above, later calls build a new one
                        if (firstCall) {
                            firstCall = false;
                            return source;
                        }
                        return dataManager.insertDeviceApply(params);
                    }
                })
                .subscribe(new e_2<BackBooleanBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures skip the callback; the toast is the only report.
                        HryToast.makeText(context,e.getMessage(),1).show();
                    }

                    @Override
                    public void onNext(BackBooleanBean backBooleanBean) {
                        handleBean(backBooleanBean);
                    }

                    private void handleBean(BackBooleanBean backBooleanBean) {
                        // Only a null error message reaches the callback.
                        if(backBooleanBean.getErrMsg() == null){
                            callback.onResult(backBooleanBean);
                        }else{
                            HryToast.makeText(context,backBooleanBean.getErrMsg(),1).show();
                        }
                    }
                }));
    }
}
