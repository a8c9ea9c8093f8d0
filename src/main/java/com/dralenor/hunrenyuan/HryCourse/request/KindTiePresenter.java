/*
 * Loads pages of items of a given type and sends update lists, reporting results through
 * ResultCallback. loadKindTies merges the type and paging keys into the shared params map, copies
 * it, and sends that copy. pageNum is shared state: a refresh resets it to 1, and it advances only
 * after a successful non-empty page. loadUpdateTies passes its argument to dataManager untouched.
 * In both methods the first provide call returns the request already built, later calls build a
 * new one from the same inputs, and failures show as short toasts.
 */
package com.dralenor.hunrenyuan.HryCourse.request;

import android.content.Context;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Bean.Home.SelectAllKindTieByTypeBean;
import com.dralenor.hunrenyuan.Bean.Home.UpdateTieListBean;
import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.View.HryToast;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;

import rx.subscriptions.CompositeSubscription;

public class KindTiePresenter extends BaseModel {
    /**
     * Page number sent on the next load. Example: a refresh sends PageNum 1, and a non-empty reply
     * raises it to 2, so the next non-refresh load asks for page 2.
     */
    private Integer pageNum = 1;
    /**
     * Holds user_id from setUserId plus the keys set on each load. Each load sends and retries its
     * own copy, so values put in by a later call do not reach it.
     */
    private Map<String, Object> params = new HashMap<>();

    public KindTiePresenter(Context context, CompositeSubscription mSubscription) {
        super(context, mSubscription);
    }

    /**
     * Call this before loading if requests should carry user_id; the key then stays in params for
     * every later load until it is overwritten.
     */
    public void setUserId(int userId) {
        params.put("user_id", userId);
    }

    public void loadKindTies(boolean refresh, Integer targetType, ResultCallback callback) {
        if (refresh)
            pageNum = 1;
        // Existing keys are overwritten, so type, pageSize and PageNum always hold the values of
        // the latest call.
        params.put("type", targetType);
        params.put("pageSize", 10);
        params.put("PageNum", pageNum);
        final Map<String, Object> sent = new HashMap<>(params);
        final Observable<SelectAllKindTieByTypeBean> observable = dataManager.getSelectAllKindTieByType(1, sent);
        subscription.add(new RequestLoader(context, observable)
                .withRetry(new RequestLoader.ObservableProvider<SelectAllKindTieByTypeBean>() {
                    // the first call reuses the request built above, later calls create a fresh one
                    private boolean first = true;

                    @Override
                    public Observable<SelectAllKindTieByTypeBean> provide() {
                        if (first) {
                            first = false;
                            return observable;
                        } else
                            return dataManager.getSelectAllKindTieByType(1, sent);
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

                    @Override
                    public void onNext(Object o) {
                        handleResult((SelectAllKindTieByTypeBean) o);
                    }

                    public void handleResult(SelectAllKindTieByTypeBean bean) {
                        // A non-zero code shows the server's error message. Code 0 with an empty
                        // list is silent: there is no callback and no page advance, so the next
                        // load asks for the same page again.
                        if (bean.getCode() == 0) {
                            if (bean.getData().getForList().size() > 0) {
                                // pageNum moves only when a reply arrives, so a second load
                                // started before then sends the same page number.
                                pageNum++;
                                callback.onResult(bean);
                            }
                        } else {
                            HryToast.makeText(context, bean.getErrMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    /**
     * The parameter shadows the params field, so nothing from setUserId or loadKindTies is added;
     * the same object is used for the first request and any rebuilt one.
     */
    public void loadUpdateTies(final Object params, ResultCallback callback) {
        final Observable<UpdateTieListBean> observable = dataManager.getUpdateTieList(params);
        subscription.add(new RequestLoader(context, observable)
                .withRetry(new RequestLoader.ObservableProvider<UpdateTieListBean>() {
                    // the first call reuses the request built above, later calls create a fresh one
                    private boolean first = true;

                    @Override
                    public Observable<UpdateTieListBean> provide() {
                        if (first) {
                            first = false;
                            return observable;
                        } else {
                            return dataManager.getUpdateTieList(params);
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

                    @Override
                    public void onNext(Object o) {
                        handleResult((UpdateTieListBean) o);
                    }

                    public void handleResult(UpdateTieListBean bean) {
                        if (bean.getCode() == 0) {
                            // The callback receives isData() from the bean, not the bean itself as
                            // in loadKindTies.
                            callback.onResult(bean.isData());
                        } else {
                            HryToast.makeText(context, bean.getErrMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }
}
