/*
 * Pages through the invite list ten entries at a time and passes each non-empty page to a
 * ResultCallback. page is the state shared between calls: loadInvites reads it into the query and
 * advances it after a non-empty response, and a refresh resets it. The request goes through a
 * RequestLoader, and its subscription joins the constructor's composite.
 */
package com.dralenor.hunrenyuan.HryHome.presenter;

import android.content.Context;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.Bean.Home.ListInviteBean;
import com.dralenor.hunrenyuan.View.HryToast;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;

import rx.subscriptions.CompositeSubscription;

public class InvitePresenter extends BaseModel {

    /**
     * 1-based page to request next; reset by a refresh and incremented once per non-empty page.
     */
    private Integer page=1;
    public InvitePresenter(Context context, CompositeSubscription subscription) {
        super(context,subscription);

    }

    /**
     * Example: a refresh asks for page 1; a 10-item reply sets page to 2; a load-more then asks
     * for page 2 and, if that page is empty, page stays 2.
     */
    public void loadInvites(boolean isRefresh, final ResultCallback callback ){
        if(isRefresh)
            page=1;
        // Final, and it holds the page value as boxed at this moment, so the provider's rebuilt
        // requests repeat the same page.
        final Map<String, Object> options = new HashMap<>();
        options.put("pageNum",page);
        options.put("pageSize",10);
        final Observable<ListInviteBean> observable = dataManager.getListInvite(options);
        subscription.add(new RequestLoader(context,observable)
                .withRetry(new RequestLoader.ObservableProvider<ListInviteBean>() {
                    private boolean first=true;
                    @Override
                    public Observable<ListInviteBean> provide() {
                        if(first){
                            first=false;
                            return observable;
                        }
                        return dataManager.getListInvite(options);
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
                        handle((ListInviteBean) o);
                    }
                    public void  handle(ListInviteBean listInviteBean){
                        if(listInviteBean.getCode()==0) {
                            // An empty list neither advances the page nor calls back.
                            if(listInviteBean.getData().getData().size()>0) {
                                page+=1;
                                callback.onResult(listInviteBean);
                            }
                        }else {
                            HryToast.makeText(context,listInviteBean.getErrMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }
}
