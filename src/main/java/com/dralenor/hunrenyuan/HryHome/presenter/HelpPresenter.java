/*
 * Loads one help entry by id and passes it to a ResultCallback when the response code is 0. The
 * request is wrapped in a RequestLoader whose provider can rebuild it from the captured id, and
 * the subscription joins the composite passed to the constructor.
 */
package com.dralenor.hunrenyuan.HryHome.presenter;

import android.content.Context;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.Bean.Home.GetHelp;
import com.dralenor.hunrenyuan.View.HryToast;

import rx.Observable;
import rx.Observer;

import rx.subscriptions.CompositeSubscription;

public class HelpPresenter extends BaseModel {
    public HelpPresenter(Context context, CompositeSubscription subscription) {
        super(context,subscription);
    }
    /**
     * id is final so the provider can rebuild the same request; each call makes its own loader,
     * provider and subscription.
     */
    public void loadHelp(final Integer id, final ResultCallback callback ){
        final Observable<GetHelp> observable = dataManager.getHelp(id);
        subscription.add(new RequestLoader(context,observable)
                .withRetry(new RequestLoader.ObservableProvider<GetHelp>() {
                    private boolean first=true;
                    @Override
                    public Observable<GetHelp> provide() {
                        // The first provide() reuses the observable built above; after that, each
                        // call requests the same id again from dataManager.
                        if(first){
                            first=false;
                            return observable;
                        }
                        return dataManager.getHelp(id);
                    }
                })
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable throwable) {
                        // Errors are only shown as a short toast of throwable.toString(); the
                        // callback is not told.
                        HryToast.makeText(context,throwable.toString(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        handle((GetHelp) o);
                    }
                    // Code 0 sends the bean to the callback; any other code toasts getErrMsg()
                    // instead.
                    public void  handle(GetHelp getHelp){
                        if(getHelp.getCode()==0) {
                            callback.onResult(getHelp);
                        }else {
                            HryToast.makeText(context,getHelp.getErrMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }
}
