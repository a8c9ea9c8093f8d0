/*
 * Fetches the whole help list in one request and hands a successful reply to a ResultCallback.
 * loadHelpList builds the query and wraps the dataManager observable in a RequestLoader, together
 * with a provider that can build the request again. It then adds the resulting subscription to the
 * composite given to the constructor, so unsubscribing that composite also drops this request.
 */
package com.dralenor.hunrenyuan.HryHome.presenter;

import android.content.Context;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.Bean.Home.ListHelpsBean;
import com.dralenor.hunrenyuan.View.HryToast;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;

import rx.subscriptions.CompositeSubscription;

public class HelpListPresenter extends BaseModel {
    public HelpListPresenter(Context context, CompositeSubscription subscription) {
        super(context,subscription);

    }
    /**
     * Requests page 1 with a page size of 99999, so the list comes back in one response instead of
     * being paged; nothing is kept between calls.
     */
    public void loadHelpList(final ResultCallback callback ){
        Map<String, Object> options = new HashMap<>();
        options.put("pageNum",1);
        options.put("pageSize",99999);
        final Observable<ListHelpsBean> observable = dataManager.getListHelps(options);
        // The subscription is added to the shared composite rather than held here, so the
        // composite's owner decides when it is cancelled.
        subscription.add(new RequestLoader(context,observable)
                .withRetry(new RequestLoader.ObservableProvider<ListHelpsBean>() {
                    // first belongs to this call's provider: its first provide() returns the
                    // observable already built above, and every later call asks dataManager for a
                    // fresh one with the same options map.
                    private boolean first=true;
                    @Override
                    public Observable<ListHelpsBean> provide() {
                        if(first){
                            first=false;
                            return observable;
                        }
                        return dataManager.getListHelps(options);
                    }
                })
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable throwable) {
                        // Transport or parsing failures land here and are shown as a short toast
                        // of the throwable's text; the callback is not called.
                        HryToast.makeText(context,throwable.toString(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        handle((ListHelpsBean) o);
                    }
                    // A code of 0 sends the whole bean to the callback; any other code toasts the
                    // server's error message instead, so the callback only ever sees code 0.
                    public void  handle(ListHelpsBean listHelpsBean){
                        if(listHelpsBean.getCode()==0) {
                            callback.onResult(listHelpsBean);
                        }else {
                            HryToast.makeText(context,listHelpsBean.getErrMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }
}
