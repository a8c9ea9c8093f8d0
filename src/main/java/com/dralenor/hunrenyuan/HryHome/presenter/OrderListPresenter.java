/*
 * Pages through orders and changes an order's status, reporting results through a ResultCallback.
 * loadOrders keeps the page counter between calls, asks for ten orders per page and advances only
 * after a non-empty reply. updateOrderStatus is stateless and returns only the success flag from
 * the reply. Both wrap a dataManager observable in a RequestLoader whose provider reuses the first
 * observable and rebuilds later ones, and both add the subscription to the constructor's
 * composite.
 */
package com.dralenor.hunrenyuan.HryHome.presenter;

import android.content.Context;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.Bean.Home.ListOrderBean;
import com.dralenor.hunrenyuan.Bean.Home.UpdateOrderStatusBean;
import com.dralenor.hunrenyuan.Constants;
import com.dralenor.hunrenyuan.View.HryToast;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;

import rx.subscriptions.CompositeSubscription;

public class OrderListPresenter extends BaseModel {
    /**
     * 1-based page for the next loadOrders call; reset on refresh and incremented only after a
     * non-empty reply.
     */
    private int page=1;
    public OrderListPresenter(Context context, CompositeSubscription subscription) {
        super(context,subscription);
    }
    /**
     * Example: after a refresh page is 1; a reply with 4 orders makes it 2; the next non-refresh
     * call asks for page 2 with pageSize 10.
     */
    public void loadOrders(boolean isRefresh, final ResultCallback callback ){
        if(isRefresh)
            page=1;
        // Not declared final but never reassigned, so the provider can capture it; it keeps the
        // page value from this moment, so rebuilt requests repeat the same page.
        Map<String, Object> options = new HashMap<>();
        options.put("pageNum",page);
        options.put("pageSize",10);
        final Observable<ListOrderBean> observable = dataManager.getListOrder(options);
        Constants.getConstants().getToken();
        subscription.add(new RequestLoader(context,observable)
                .withRetry(new RequestLoader.ObservableProvider<ListOrderBean>() {
                    private boolean first=true;
                    @Override
                    public Observable<ListOrderBean> provide() {
                        if(first){
                            first=false;
                            return observable;
                        }
                        return dataManager.getListOrder(options);
                    }
                })
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable throwable) {
                        HryToast.makeText(context,throwable.toString(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        handle((ListOrderBean) o);
                    }
                    public void  handle(ListOrderBean listOrderBean){
                        if(listOrderBean.getCode()==0) {
                            // Here getData() is the order list itself; an empty list skips both
                            // the page increment and the callback, so the next load-more repeats
                            // the same page.
                            if(listOrderBean.getData().size()>0) {
                                page++;
                                callback.onResult(listOrderBean);
                            }
                        }else {
                            HryToast.makeText(context,listOrderBean.getErrMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }
    /**
     * status is passed unchanged to dataManager and reused by the provider for rebuilt requests;
     * its type is Object, so what it must contain is decided by the data layer.
     */
    public void updateOrderStatus(final Object status, final ResultCallback callback ){
        final Observable<UpdateOrderStatusBean> observable = dataManager.getUpdateOrderStatus(status);
        subscription.add(new RequestLoader(context,observable)
                .withRetry(new RequestLoader.ObservableProvider<UpdateOrderStatusBean>() {
                    private boolean first=true;
                    @Override
                    public Observable<UpdateOrderStatusBean> provide() {
                        if(first){
                            first=false;
                            return observable;
                        }
                        return dataManager.getUpdateOrderStatus(status);
                    }
                })
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable throwable) {
                        HryToast.makeText(context,throwable.toString(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        handle((UpdateOrderStatusBean) o);
                    }
                    public void  handle(UpdateOrderStatusBean updateOrderStatusBean){
                        if(updateOrderStatusBean.getCode()==0) {
                            // The callback receives the boolean from isData(), not the bean; a
                            // nonzero code toasts the message and skips the callback.
                            callback.onResult(updateOrderStatusBean.isData());
                        }else {
                            HryToast.makeText(context,updateOrderStatusBean.getErrMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }



}
