/*
 * Fetches the invite-share data in one request without parameters and hands a successful response
 * to a ResultCallback. A RequestLoader wraps the dataManager observable with a provider that
 * reuses it once and then rebuilds it. The resulting subscription is added to the composite passed
 * to the constructor, so its owner can cancel it.
 */
package com.dralenor.hunrenyuan.HryHome.presenter;

import android.content.Context;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.Bean.Home.GetInviteShareBean;
import com.dralenor.hunrenyuan.View.HryToast;

import rx.Observable;
import rx.Observer;

import rx.subscriptions.CompositeSubscription;

public class InviteSharePresenter extends BaseModel {
    public InviteSharePresenter(Context context, CompositeSubscription subscription) {
        super(context,subscription);
    }
    /**
     * Holds no state between calls; every call starts a new loader, provider and subscription.
     */
    public void loadInviteShare(final ResultCallback callback ){
        final Observable<GetInviteShareBean> observable = dataManager.getInviteShare();
        subscription.add(new RequestLoader(context,observable)
                .withRetry(new RequestLoader.ObservableProvider<GetInviteShareBean>() {
                    private boolean first=true;
                    @Override
                    public Observable<GetInviteShareBean> provide() {
                        // first is false after the first provide(); from then on, each call asks
                        // dataManager for a new observable.
                        if(first){
                            first=false;
                            return observable;
                        }
                        return dataManager.getInviteShare();
                    }
                })
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable throwable) {
                        // Failures end in a short toast of the throwable text, and the callback is
                        // not invoked.
                        HryToast.makeText(context,throwable.toString(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        handle((GetInviteShareBean) o);
                    }
                    // Only code 0 reaches the callback, with the full bean; otherwise the server's
                    // error message is toasted.
                    public void  handle(GetInviteShareBean inviteShareBean){
                        if(inviteShareBean.getCode()==0) {
                            callback.onResult(inviteShareBean);
                        }else {
                            HryToast.makeText(context,inviteShareBean.getErrMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }
}
