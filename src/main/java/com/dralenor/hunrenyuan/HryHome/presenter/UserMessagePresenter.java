/*
 * Fetches the message list in a single request and hands a successful reply to a ResultCallback.
 * loadUserMessages builds fixed options and wraps the dataManager observable in a RequestLoader
 * whose provider reuses it once and then rebuilds it. It adds the subscription to the
 * constructor's composite and keeps no state between calls.
 */
package com.dralenor.hunrenyuan.HryHome.presenter;

import android.content.Context;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.Bean.Home.SelectUserMessageBean;
import com.dralenor.hunrenyuan.Constants;
import com.dralenor.hunrenyuan.View.HryToast;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;

import rx.subscriptions.CompositeSubscription;

public class UserMessagePresenter extends BaseModel {

    public UserMessagePresenter(Context context, CompositeSubscription subscription) {
        super(context,subscription);
    }
    /**
     * Always asks for page 1 with page size 100000, so there is no paging and every call fetches
     * from the start. Unlike the paged presenters, an empty list still reaches the callback when
     * the code is 0.
     */
    public void loadUserMessages( final ResultCallback callback ){
        Map<String,Object> options=new HashMap<>();
        options.put("pageNum",1);
        options.put("pageSize",100000);
        Constants.getConstants().getToken();
        final Observable<SelectUserMessageBean> observable = dataManager.getSelectUserMessage(options);
        subscription.add(new RequestLoader(context,observable)
                .withRetry(new RequestLoader.ObservableProvider<SelectUserMessageBean>() {
                    private boolean first=true;
                    @Override
                    public Observable<SelectUserMessageBean> provide() {
                        if(first){
                            first=false;
                            return observable;
                        }
                        // Rebuilt requests reuse the same options map, so they ask for the same
                        // page and size.
                        return dataManager.getSelectUserMessage(options);
                    }
                })
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable throwable) {
                        // Errors only toast the throwable's text; the callback is not called.
                        HryToast.makeText(context,throwable.toString(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        handle((SelectUserMessageBean) o);
                    }
                    public void  handle(SelectUserMessageBean messageBean){
                        // Code 0 passes the whole bean on; any other code toasts getErrMsg().
                        if(messageBean.getCode()==0) {
                            callback.onResult(messageBean);
                        }else {
                            HryToast.makeText(context,messageBean.getErrMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }
}
