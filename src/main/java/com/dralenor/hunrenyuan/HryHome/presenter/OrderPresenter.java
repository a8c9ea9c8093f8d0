/*
 * Loads a single order by id and changes an order's status, reporting each successful reply
 * through a ResultCallback. Both methods follow the same path. Each builds the dataManager
 * observable and wraps it in a RequestLoader whose provider returns that observable first and
 * rebuilds it from the captured argument afterwards. It then adds the subscription to the
 * constructor's composite and routes replies by their code. Neither method keeps state between
 * calls.
 */
package com.dralenor.hunrenyuan.HryHome.presenter;

import android.content.Context;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.Bean.Home.GetOrderBean;
import com.dralenor.hunrenyuan.Bean.Home.UpdateOrderStatusBean;
import com.dralenor.hunrenyuan.View.HryToast;

import rx.Observable;
import rx.Observer;

import rx.subscriptions.CompositeSubscription;

public class OrderPresenter extends BaseModel {
    public OrderPresenter(Context context, CompositeSubscription subscription) {
        super(context,subscription);
    }
    /**
     * id is captured as final, so every rebuilt request fetches the same order.
     */
    public void loadOrder(final Integer id, final ResultCallback callback ){
        final Observable<GetOrderBean> observable = dataManager.getOrderBean(id);
        subscription.add(new RequestLoader(context,observable)
                .withRetry(new RequestLoader.ObservableProvider<GetOrderBean>() {
                    private boolean first=true;
                    @Override
                    public Observable<GetOrderBean> provide() {
                        // Only the first provide() hands back the observable built above; each
                        // later call issues getOrderBean(id) again.
                        if(first){
                            first=false;
                            return observable;
                        }
                        return dataManager.getOrderBean(id);
                    }
                })
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable throwable) {
                        // A failed request only toasts the throwable's text; the callback stays
                        // silent.
                        HryToast.makeText(context,throwable.toString(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        handle((GetOrderBean) o);
                    }
                    // Code 0 passes the whole order bean to the callback; any other code toasts
                    // getErrMsg().
                    public void  handle(GetOrderBean getOrderBean){
                        if(getOrderBean.getCode()==0) {
                            callback.onResult(getOrderBean);
                        }else {
                            HryToast.makeText(context,getOrderBean.getErrMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    /**
     * The order argument is forwarded as is to getUpdateOrderStatus, and the provider reuses the
     * same object, so a rebuilt request sends it again.
     */
    public void updateOrderStatus(final Object order, final ResultCallback callback ){
        final Observable<UpdateOrderStatusBean> observable = dataManager.getUpdateOrderStatus(order);
        subscription.add(new RequestLoader(context,observable)
                .withRetry(new RequestLoader.ObservableProvider<UpdateOrderStatusBean>() {
                    private boolean first=true;
                    @Override
                    public Observable<UpdateOrderStatusBean> provide() {
                        if(first){
                            first=false;
                            return observable;
                        }
                        return dataManager.getUpdateOrderStatus(order);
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
                            // On code 0 the callback gets only the boolean from isData(), unlike
                            // loadOrder, which passes the whole bean;
                            // OrderListPresenter.updateOrderStatus reports in the same shape.
                            callback.onResult(updateOrderStatusBean.isData());
                        }else {
                            HryToast.makeText(context,updateOrderStatusBean.getErrMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }





}
