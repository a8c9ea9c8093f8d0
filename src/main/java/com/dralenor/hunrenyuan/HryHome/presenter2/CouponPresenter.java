/*
 * Fetches pages from dataManager.getListCoupon, filtered by a state value the caller supplies, and
 * hands each non-empty page to a ResultCallback. The pageNum field carries the paging position
 * between calls: a refresh resets it to 1, and each successful non-empty response increments it.
 * The request goes through RequestLoader with a provider that can rebuild it from the same
 * parameters. Errors and non-zero response codes are shown as toasts and never reach the callback.
 */
package com.dralenor.hunrenyuan.HryHome.presenter2;

import android.content.Context;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.Bean.Home.ListCouponBean;
import com.dralenor.hunrenyuan.View.HryToast;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;

import rx.subscriptions.CompositeSubscription;

public class CouponPresenter extends BaseModel {

    /**
     * One counter serves every state value. Example: after two loads with state 0 it holds 3, so a
     * call with state 1 and refresh false asks for page 3.
     */
    private Integer pageNum = 1;

    public CouponPresenter(Context context, CompositeSubscription subscription) {
        super(context, subscription);
    }

    public void loadCoupons(boolean refresh, final Integer state, ResultCallback callback) {
        if (refresh) {
            pageNum = 1;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        // state goes into the map as given. The page number was boxed above, so a request rebuilt
        // later by the provider repeats this exact page and state.
        params.put("state", state);
        Observable<ListCouponBean> observable = dataManager.getListCoupon(params);
        subscription.add(new RequestLoader(context,observable)
                .withRetry(new RequestLoader.ObservableProvider<ListCouponBean>() {
                    // The first call hands out the prepared request, later calls build a new one
                    private boolean firstLoad = true;
                    @Override
                    public Observable<ListCouponBean> provide() {
                        if (firstLoad) {
                            firstLoad = false;
                            return observable;
                        }
                        return dataManager.getListCoupon(params);
                    }
                })
                .subscribe(new Observer<ListCouponBean>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception text is shown as is, and pageNum is left unchanged.
                        HryToast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ListCouponBean bean) {
                        handleResult(bean);
                    }

                    private void handleResult(ListCouponBean bean) {
                        if (bean.getCode() == 0) {
                            // The list sits one level deeper here, in getData().getData(). Zero
                            // entries means no callback and no page advance.
                            if (bean.getData().getData().size() > 0) {
                                pageNum = pageNum + 1;
                                callback.onResult(bean);
                            }
                        } else {
                            HryToast.makeText(context, bean.getErrMsg(),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

}
