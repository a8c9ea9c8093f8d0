/*
 * Requests a paged list from dataManager.getListIntegralOrder, ten items per request, and passes
 * each non-empty page to the ResultCallback. Between calls, page holds the next page number:
 * refresh resets it to 1, and only a code-0 reply with at least one item advances it. The request
 * runs through a RequestLoader with a retry provider, and its subscription is added to the
 * CompositeSubscription from the constructor.
 */
package com.dralenor.hunrenyuan.HryHome.presenter;

import android.content.Context;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.Bean.Home.ListIntegralOrderBean;
import com.dralenor.hunrenyuan.View.HryToast;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;

public class IntegralOrderPresenter extends BaseModel {

    public IntegralOrderPresenter(Context context, rx.subscriptions.CompositeSubscription subscription) {
        super(context, subscription);
    }

    // next page to request
    private Integer page=1;

    /**
     * page is read once, into params, when the call starts, and is advanced only later in the
     * result handler. Example: refresh sends pageNum 1; a reply with 10 items makes page 2, so a
     * following call with refresh false sends pageNum 2.
     */
    public void loadIntegralOrders(boolean refresh, ResultCallback callback) {
        if (refresh) {
            page = 1;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", page);
        params.put("pageSize", 10);
        Observable<ListIntegralOrderBean> observable = dataManager.getListIntegralOrder(params);
        subscription.add(
                new RequestLoader<>(context, observable)
                        .withRetry(new RequestLoader.ObservableProvider<ListIntegralOrderBean>() {
                            // The first provide call returns the observable already built. Later
                            // calls rebuild it from the same params, so they repeat the same
                            // pageNum.
                            private boolean first = true;
                            @Override
                            public Observable<ListIntegralOrderBean> provide() {
                                Observable<ListIntegralOrderBean> result;
                                if (first) {
                                    first = false;
                                    result = observable;
                                } else {
                                    result = dataManager.getListIntegralOrder(params);
                                }
                                return result;
                            }
                        })
                        .subscribe(new Observer<ListIntegralOrderBean>() {
                            @Override
                            public void onNext(ListIntegralOrderBean bean) {
                                handleResult(bean);
                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                HryToast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
                            }

                            public void handleResult(ListIntegralOrderBean bean) {
                                if (bean.getCode() == 0) {
                                    // A reply with zero items gives no callback and no toast, and
                                    // page stays put. A non-zero code shows errMsg and also leaves
                                    // page unchanged.
                                    if (bean.getData().size() > 0) {
                                        page = page + 1;
                                        callback.onResult(bean);
                                    }
                                } else {
                                    HryToast.makeText(context, bean.getErrMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }));
    }
}
