/*
 * Fetches pages from dataManager.getAllTopicsAndTieNum and passes each non-empty page to a
 * ResultCallback. The pageNum field holds the paging position between calls: a refresh resets it
 * to 1, and the response handler increments it only when a code 0 response carries items. The
 * request goes through RequestLoader with a provider that can rebuild it from the same map. The
 * subscription joins the composite given to the constructor, and errors or non-zero codes end in a
 * toast.
 */
package com.dralenor.hunrenyuan.HryHome.presenter2;

import android.content.Context;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.Bean.Home.AllTopicsAndTieNumBean;
import com.dralenor.hunrenyuan.Constants;
import com.dralenor.hunrenyuan.View.HryToast;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;

import rx.subscriptions.CompositeSubscription;

public class TopicPresenter extends BaseModel {

    /**
     * Advanced only inside the response handler, so calls made before a response arrives request
     * the same page.
     */
    private Integer pageNum = 1;

    public TopicPresenter(Context context, CompositeSubscription subscription) {
        super(context, subscription);
    }

    public void loadTopics(boolean refresh, ResultCallback callback) {
        if (refresh) {
            pageNum = 1;
        }
        // The map holds the page number boxed at this moment, so any rebuilt request sends this
        // page even after the field changes.
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        Observable<AllTopicsAndTieNumBean> observable = dataManager.getAllTopicsAndTieNum(params);
        Constants.getConstants().getToken();
        subscription.add(new RequestLoader(context,observable)
                .withRetry(new RequestLoader.ObservableProvider<AllTopicsAndTieNumBean>() {
                    // The first call hands out the prepared request, later calls build a new one
                    private boolean firstLoad = true;
                    @Override
                    public Observable<AllTopicsAndTieNumBean> provide() {
                        if (firstLoad) {
                            firstLoad = false;
                            return observable;
                        }
                        return dataManager.getAllTopicsAndTieNum(params);
                    }
                })
                .subscribe(new Observer<AllTopicsAndTieNumBean>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the exception text, skips the callback, and keeps pageNum as it
                        // was.
                        HryToast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(AllTopicsAndTieNumBean bean) {
                        handleResult(bean);
                    }

                    private void handleResult(AllTopicsAndTieNumBean bean) {
                        if (bean.getCode() == 0) {
                            // size() is called on getForList directly, so a code 0 response needs
                            // a non-null list here; an empty one gives no callback and no advance.
                            if (bean.getData().getForList().size() > 0) {
                                pageNum = pageNum + 1;
                                callback.onResult(bean);
                            }
                        } else {
                            HryToast.makeText(context, bean.getErrMsg(),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }
}
