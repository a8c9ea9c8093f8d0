/*
 * Fetches pages from dataManager.getListIntegralBill for a caller-chosen type and passes each
 * non-empty page to a ResultCallback. The pageNum field holds the paging position between calls:
 * refresh resets it to 1, and the response handler increments it only for a code 0 response with
 * items. The request goes through RequestLoader, whose provider can rebuild it from the same map.
 * The subscription joins the composite given to the constructor, and failures end in a toast
 * rather than a callback.
 */
package com.dralenor.hunrenyuan.HryHome.presenter2;

import android.content.Context;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.Bean.Home.ListIntegralBillBean;
import com.dralenor.hunrenyuan.View.HryToast;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;

import rx.subscriptions.CompositeSubscription;

public class IntegralBillPresenter extends BaseModel {

    /**
     * One counter serves all type values, so changing type without refresh continues from the page
     * already reached.
     */
    private Integer pageNum = 1;

    public IntegralBillPresenter(Context context, CompositeSubscription subscription) {
        super(context,subscription);
    }

    /**
     * Unlike the other loaders, type comes before refresh in the argument list.
     */
    public void loadIntegralBills(final Integer type,boolean refresh, ResultCallback callback) {
        if (refresh) {
            pageNum = 1;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        // type is stored as given, including null. Because the map is built once, a rebuilt
        // request sends the same page and type as this call.
        params.put("type", type);
        Observable<ListIntegralBillBean> observable = dataManager.getListIntegralBill(params);
        subscription.add(new RequestLoader(context,observable)
                .withRetry(new RequestLoader.ObservableProvider<ListIntegralBillBean>() {
                    // The first call hands out the prepared request, later calls build a new one
                    private boolean firstLoad = true;
                    @Override
                    public Observable<ListIntegralBillBean> provide() {
                        if (firstLoad) {
                            firstLoad = false;
                            return observable;
                        }
                        return dataManager.getListIntegralBill(params);
                    }
                })
                .subscribe(new Observer<ListIntegralBillBean>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from the observable skip the callback and leave pageNum
                        // untouched.
                        HryToast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ListIntegralBillBean listBeans) {
                        handleResult(listBeans);
                    }

                    private void handleResult(ListIntegralBillBean listBean) {
                        if (listBean.getCode() == 0) {
                            // An empty page gives no callback, so the caller cannot tell the end
                            // of the list from a page still loading.
                            if (listBean.getData().size() > 0) {
                                pageNum = pageNum + 1;
                                callback.onResult(listBean);
                            }
                        } else {
                            HryToast.makeText(context, listBean.getErrMsg(),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

}
