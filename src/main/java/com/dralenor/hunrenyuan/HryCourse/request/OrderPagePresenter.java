package com.dralenor.hunrenyuan.HryCourse.request;

import android.content.Context;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.Bean.CourseBean.OrderBean;
import com.dralenor.hunrenyuan.View.HryToast;

import d.d_2;
import d.e_2;
import d.l.b_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the order page for a class, optionally for a section and an existing order.
 */
public class OrderPagePresenter extends BaseModel{

    /**
     * Shared by setSectionId and loadOrderPage; no key is ever removed.
     */
    private Map<String, Object> queryParams = new HashMap<>();

    public OrderPagePresenter(Context context, b_2 subscription) {
        super(context, subscription);
    }

    /**
     * Call before loadOrderPage; the id then stays in every later request from this presenter.
     */
    public void setSectionId(int sectionId) {
        queryParams.put("sectionId",sectionId);
    }

    /**
     * orderId may be null; HashMap keeps the key with a null value.
     */
    public void loadOrderPage(int classId, Integer orderId, final ResultCallback callback){
        queryParams.put("classId", classId);
        queryParams.put("orderId", orderId);
        final d_2<OrderBean> source = dataManager.getOrderPage(queryParams);
        subscription.a(new RequestLoader(context, source)
                .withRetry(new RequestLoader.ObservableProvider<OrderBean>() {
                    private boolean firstCall = true;
                    @Override
                    public d_2<OrderBean> provide() {
                        // the first call hands out the request built above, later calls build a new one
                        if (firstCall) {
                            firstCall = false;
                            return source;
                        }
                        // Reads the map at retry time, so setSectionId or a newer load changes
                        // what this retry sends.
                        return dataManager.getOrderPage(queryParams);
                    }
                })
                .subscribe(new e_2<OrderBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The callback is not called on error; only the toast reports it.
                        HryToast.makeText(context,e.getMessage(),1).show();
                    }

                    @Override
                    public void onNext(OrderBean orderBean) {
                        handleBean(orderBean);
                    }

                    private void handleBean(OrderBean orderBean) {
                        // Only a null error message reaches the callback.
                        if(orderBean.getErrMsg() == null){
                            callback.onResult(orderBean);
                        }else{
                            HryToast.makeText(context,orderBean.getErrMsg(),1).show();
                        }
                    }
                }));
    }
}
