/*
 * Loads posts for a topic one page at a time and remembers the next page number between calls.
 * loadTiePage builds the query map, runs it through RequestLoader with a retry provider and, on
 * code 0, passes non-empty pages to the caller's callback. The shared pageNum field links
 * successive calls, so the order of refresh and load-more calls decides which page is requested.
 */
package com.dralenor.hunrenyuan.HryHome.presenter;

import android.content.Context;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.Bean.Home.SelectAllKindTieByTypeBean;
import com.dralenor.hunrenyuan.View.HryToast;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;

import rx.subscriptions.CompositeSubscription;

public class TieListPresenter extends BaseModel {
    /**
     * This is the next page to request, starting at 1. It grows only after a non-empty page
     * arrives and returns to 1 on refresh.
     */
    private Integer pageNum = 1;
    public TieListPresenter(Context context, CompositeSubscription subscription) {
        super(context, subscription);
    }

    /**
     * 分页获取帖子列表
     */
    public void loadTiePage(boolean isRefresh, Integer topicsId, Integer ruler, final ResultCallback callback ){
        // A refresh restarts from page 1. A load-more keeps the value left by the last non-empty
        // page.
        if (isRefresh) {
            pageNum = 1;
        }
        // The map is built once per call and captures pageNum's current value, so retries through
        // the provider resend the same page even if pageNum changes later. The value 6 is sent
        // both as the first argument and as the type entry.
        final Map params = new HashMap();
        params.put("topics_id",topicsId);
        params.put("type",6);
        params.put("pageSize",10);
        params.put("pageNum",pageNum);
        params.put("ruler",ruler);
        final Observable observable = dataManager.getSelectAllKindTieByType(6,params);
        subscription.add(new RequestLoader(context, observable)
                .withRetry(new RequestLoader.ObservableProvider<SelectAllKindTieByTypeBean>() {
                    private boolean first = true;

                    @Override
                    public Observable<SelectAllKindTieByTypeBean> provide() {
                        if (first) {
                            first = false;
                            return observable;
                        } else {
                            return dataManager.getSelectAllKindTieByType(6,params);
                        }
                    }
                })
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        HryToast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();

                    }

                    public void onNext(Object o) {
                        handleTieList((SelectAllKindTieByTypeBean)o);
                    }


                    private void handleTieList(SelectAllKindTieByTypeBean bean){
                        if (bean.getCode() == 0) {
                            // Only a non-empty page advances pageNum and reaches the callback. For
                            // example, after pages 1 and 2 arrive, pageNum is 3. If page 3 comes
                            // back empty, pageNum stays 3, the callback is not called, and the
                            // next load-more asks for page 3 again.
                            if (bean.getData().getForList().size() > 0) {
                                pageNum++;
                                callback.onResult(bean);
                            }
                        } else {
                            // Non-zero codes show the server's errMsg and leave pageNum unchanged.
                            HryToast.makeText(context, bean.getErrMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }
}
