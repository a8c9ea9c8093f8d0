package com.dralenor.hunrenyuan.HryCourse.request;

import android.content.Context;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.Bean.CourseBean.InsertOrderBean;
import com.dralenor.hunrenyuan.View.HryToast;

import d.d_2;
import d.e_2;
import d.l.b_2;

import java.util.HashMap;
import java.util.Map;

public class InsertOrderPresenter extends BaseModel{

    public InsertOrderPresenter(Context context, b_2 subscription) {
        super(context, subscription);
    }

    /**
     * classId is always sent. sectionId of -1, couponId of 0 or -1, and packId of 0 leave those
     * keys out.
     */
    public void insertOrder(int classId, int sectionId, int couponId, int packId, final ResultCallback callback){
        Map<String, Object> params = new HashMap<>();
        params.put("classId", classId);
        // For example insertOrder(5, -1, 0, 0, cb) sends only classId=5.
        if(sectionId != -1){
            params.put("sectionId", sectionId);
        }
        // Both 0 and -1 mean no coupon here, unlike sectionId, where 0 is still sent.
        if(couponId != 0 && couponId != -1){
            params.put("couponId", couponId);
        }
        if(packId != 0){
            params.put("packId", packId);
        }
        final d_2<InsertOrderBean> source = dataManager.insertOrder(params);
        subscription.a(new RequestLoader(context, source)
                .withRetry(new RequestLoader.ObservableProvider<InsertOrderBean>() {
                    // Fresh for each insertOrder call.
                    private boolean firstCall = true;
                    @Override
                    public d_2<InsertOrderBean> provide() {
                        // the first call hands out the request built above, later calls build a new one
                        if (firstCall) {
                            firstCall = false;
                            return source;
                        }
                        return dataManager.insertOrder(params);
                    }
                })
                .subscribe(new e_2<InsertOrderBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the callback is never called; only the toast reports it.
                        HryToast.makeText(context,e.getMessage(),1).show();
                    }

                    @Override
                    public void onNext(InsertOrderBean insertOrderBean) {
                        handleBean(insertOrderBean);
                    }

                    private void handleBean(InsertOrderBean insertOrderBean) {
                        // Only a null error message reaches the callback.
                        if(insertOrderBean.getErrMsg() == null){
                            callback.onResult(insertOrderBean);
                        }else{
                            HryToast.makeText(context,insertOrderBean.getErrMsg(),1).show();
                        }
                    }
                }));
    }
}
