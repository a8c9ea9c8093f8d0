/*
 * Requests coupons for a class id and price by building a fresh parameter map in each loadCoupons
 * call. The request is sent through RequestLoader with a retry provider. A bean with a null error
 * message goes to the callback; a bean error or a thrown error shows a long toast instead.
 */
package com.dralenor.hunrenyuan.HryCourse.request;

import android.content.Context;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.Bean.CourseBean.CouponListBean;
import com.dralenor.hunrenyuan.View.HryToast;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;

import rx.subscriptions.CompositeSubscription;

public class CouponListPresenter extends BaseModel{

    public CouponListPresenter(Context context, CompositeSubscription subscription) {
        super(context, subscription);
    }

    public void loadCoupons(final int classId, final BigDecimal price, final ResultCallback callback){
        // A new map is made for each call, so the retries of one loadCoupons call keep that call's
        // classId and price even if loadCoupons runs again.
        Map<String, Object> params = new HashMap<>();
        params.put("classId", classId);
        params.put("price", price);
        final Observable<CouponListBean> source = dataManager.getListOrderCoupon(params);
        subscription.add(new RequestLoader(context, source)
                .withRetry(new RequestLoader.ObservableProvider<CouponListBean>() {
                    // The flag is held per call, so the source built above is returned by the
                    // first provide call only.
                    private boolean firstCall = true;
                    @Override
                    public Observable<CouponListBean> provide() {
                        // the first call hands out the request built above, later calls build a new one
                        if (firstCall) {
                            firstCall = false;
                            return source;
                        }
                        // Retries reuse the same params map object that this call built.
                        return dataManager.getListOrderCoupon(params);
                    }
                })
                .subscribe(new Observer<CouponListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors raised by the request land here, and the callback is not invoked
                        // on this path.
                        HryToast.makeText(context,e.getMessage(),Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(CouponListBean couponListBean) {
                        handleBean(couponListBean);
                    }

                    private void handleBean(CouponListBean couponListBean) {
                        // Success is judged only by a null error message. Any other message is
                        // toasted and the result is dropped.
                        if(couponListBean.getErrMsg() == null){
                            callback.onResult(couponListBean);
                        }else{
                            HryToast.makeText(context,couponListBean.getErrMsg(),Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }
}
