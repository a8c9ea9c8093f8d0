/*
 * Fetches pages from dataManager.getListCollectClass and sends a dataManager.collect request for
 * one item, both through RequestLoader with an Rx observer. The pageNum field is the only state
 * kept between calls: loadCollects reads it to build the request, and the response handler
 * advances it so the next call asks for the following page. Each subscription is added to the
 * composite passed to the constructor. Results reach the caller only through ResultCallback when
 * the response code is 0; failures show a toast instead.
 */
package com.dralenor.hunrenyuan.HryHome.presenter2;

import android.content.Context;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.Bean.CourseBean.BackBooleanBean;
import com.dralenor.hunrenyuan.Bean.Home.ListCollectClassBean;
import com.dralenor.hunrenyuan.View.HryToast;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;

import rx.subscriptions.CompositeSubscription;

public class CollectPresenter extends BaseModel {
    /**
     * Next page to request, starting at 1. Only a code 0 response with at least one item moves it
     * forward, so an empty page leaves it unchanged and the next call asks for that same page
     * again.
     */
    private Integer pageNum = 1;

    public CollectPresenter(Context context, CompositeSubscription subscription) {
        super(context, subscription);
    }

    /**
     * Passing refresh as true restarts from page 1, and false continues from pageNum. An empty
     * page produces no callback and no message.
     */
    public void loadCollects(boolean refresh, ResultCallback callback) {
        if (refresh) {
            pageNum = 1;
        }
        // The map stores the page number as boxed right now, and later increments of the field
        // don't change it. Example: with pageNum 3, any request the provider builds later for this
        // call still sends 3, even after the field has moved to 4.
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        Observable<ListCollectClassBean> observable = dataManager.getListCollectClass(params);
        subscription.add(new RequestLoader(context,observable)
                .withRetry(new RequestLoader.ObservableProvider<ListCollectClassBean>() {
                    // The first call hands out the prepared request, later calls build a new one
                    private boolean firstLoad = true;
                    // firstLoad belongs to this one anonymous provider, so every call of
                    // loadCollects starts with its own prepared observable.
                    @Override
                    public Observable<ListCollectClassBean> provide() {
                        if (firstLoad) {
                            firstLoad = false;
                            return observable;
                        }
                        return dataManager.getListCollectClass(params);
                    }
                })
                .subscribe(new Observer<ListCollectClassBean>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from the observable end here: the callback isn't called and
                        // pageNum stays put.
                        HryToast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ListCollectClassBean listBean) {
                        handleResult(listBean);
                    }

                    private void handleResult(ListCollectClassBean listBean) {
                        // A non-zero code shows the response's own message and advances nothing.
                        if (listBean.getCode() == 0) {
                            if (listBean.getData().size() > 0) {
                                // Two calls made before a response arrives both send the same page
                                // number, because the counter only moves here.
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

    /**
     * Sends id and type unchanged and touches no paging state. On code 0 the callback receives
     * only the boolean from isData, not the whole response.
     */
    public void collectItem(int id, int type, ResultCallback callback) {
        Observable<BackBooleanBean> observable = dataManager.collect(id, type);
        subscription.add(new RequestLoader(context,observable)
                .withRetry(new RequestLoader.ObservableProvider<BackBooleanBean>() {
                    // The first call hands out the prepared request, later calls build a new one
                    private boolean firstLoad = true;
                    @Override
                    public Observable<BackBooleanBean> provide() {
                        if (firstLoad) {
                            firstLoad = false;
                            return observable;
                        }
                        return dataManager.collect(id, type);
                    }
                })
                .subscribe(new Observer<BackBooleanBean>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        HryToast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(BackBooleanBean bean) {
                        handleResult(bean);
                    }

                    private void handleResult(BackBooleanBean bean) {
                        if (bean.getCode() == 0) {
                            callback.onResult(bean.isData());
                        } else {
                            HryToast.makeText(context, bean.getErrMsg(),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

}
