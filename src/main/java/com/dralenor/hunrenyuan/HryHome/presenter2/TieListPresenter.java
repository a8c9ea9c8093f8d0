/*
 * Loads pages from dataManager.getSelectAllKindTieByType and sends update and delete requests
 * through getUpdateTieList and getDeleteTielistByTieId. Only loadTieList uses the shared pageNum
 * field, which a refresh resets to 1 and each non-empty successful page advances; the other two
 * methods keep no state. All three go through RequestLoader with a provider that can rebuild the
 * request, and add their subscription to the composite from the constructor. Each reports to
 * ResultCallback only on code 0 and shows a toast otherwise.
 */
package com.dralenor.hunrenyuan.HryHome.presenter2;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.Bean.Home.DeleteTielistByTieIdBean;
import com.dralenor.hunrenyuan.Bean.Home.SelectAllKindTieByTypeBean;
import com.dralenor.hunrenyuan.Bean.Home.UpdateTieListBean;
import com.dralenor.hunrenyuan.View.HryToast;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;

import rx.subscriptions.CompositeSubscription;

public class TieListPresenter extends BaseModel {
    /**
     * Only the load path reads and advances this. Switching type or userId without refresh
     * continues from the old page number.
     */
    private Integer pageNum = 1;

    public TieListPresenter(Context context, CompositeSubscription subscription) {
        super(context,subscription);
    }

    /**
     * type chooses the request parameters and is also passed unchanged to the dataManager call. A
     * null type selects by userId, 7 and 8 are sent as type 0 and 1, and any other value is sent
     * as is. Example: type 8 puts type=1 in the map while getSelectAllKindTieByType still receives
     * 8.
     */
    public void loadTieList(boolean refresh, Integer type, Integer userId, ResultCallback callback) {
        if (refresh) {
            pageNum = 1;
        }
        final Map<String, Object> params = new HashMap<>();
        // The null check has to come first, because the comparisons below unbox type and would
        // throw NullPointerException on null.
        if (type == null) {
            // Without a type, only user_id is sent; userId is ignored in every other branch.
            params.put("user_id", userId);
        } else if (type == 7) {
            params.put("type", 0);
        } else if (type == 8) {
            params.put("type", 1);
        } else {
            params.put("type", type);
        }
        params.put("pageSize", 10);
        // pageNum is boxed into the map now, so a request rebuilt later by the provider sends this
        // same page even after the field has advanced.
        params.put("pageNum", pageNum);
        Observable<SelectAllKindTieByTypeBean> observable =
                dataManager.getSelectAllKindTieByType(type, params);
        subscription.add(new RequestLoader(context,observable)
                .withRetry(new RequestLoader.ObservableProvider<SelectAllKindTieByTypeBean>() {
                    // The first call hands out the prepared request, later calls build a new one
                    private boolean firstLoad = true;
                    @Override
                    public Observable<SelectAllKindTieByTypeBean> provide() {
                        if (firstLoad) {
                            firstLoad = false;
                            return observable;
                        }
                        // type and params are captured, so a rebuilt request repeats the exact
                        // mapping chosen above.
                        return dataManager.getSelectAllKindTieByType(type, params);
                    }
                })
                .subscribe(new Observer<SelectAllKindTieByTypeBean>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure of the load request leaves pageNum unchanged and skips the
                        // callback.
                        HryToast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(SelectAllKindTieByTypeBean bean) {
                        handleResult(bean);
                    }

                    private void handleResult(SelectAllKindTieByTypeBean bean) {
                        // Writes the sent parameters to the error log on every response, before
                        // the code is checked.
                        Log.e("mPostData", params.toString());
                        if (bean.getCode() == 0) {
                            // A null list and an empty list are handled alike: pageNum stays
                            // unchanged and the callback is skipped.
                            if (bean.getData().getForList() != null) {
                                if (bean.getData().getForList().size() > 0) {
                                    pageNum = pageNum + 1;
                                    callback.onResult(bean);
                                }
                            }
                        } else {
                            HryToast.makeText(context, bean.getErrMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    /**
     * tieList is passed to dataManager untouched, typed only as Object, and the same instance is
     * reused if the provider rebuilds the request. On code 0 the callback gets the boolean from
     * isData.
     */
    public void updateTieList(Object tieList, ResultCallback callback) {
        Observable<UpdateTieListBean> observable = dataManager.getUpdateTieList(tieList);
        subscription.add(new RequestLoader(context, observable)
                .withRetry(new RequestLoader.ObservableProvider<UpdateTieListBean>() {
                    // The first call hands out the prepared request, later calls build a new one
                    private boolean firstLoad = true;
                    @Override
                    public Observable<UpdateTieListBean> provide() {
                        if (firstLoad) {
                            firstLoad = false;
                            return observable;
                        }
                        return dataManager.getUpdateTieList(tieList);
                    }
                })
                .subscribe(new Observer<UpdateTieListBean>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the exception text and never reaches the callback.
                        HryToast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(UpdateTieListBean bean) {
                        handleResult(bean);
                    }

                    private void handleResult(UpdateTieListBean bean) {
                        if (bean.getCode() == 0) {
                            callback.onResult(bean.isData());
                        } else {
                            HryToast.makeText(context, bean.getErrMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    /**
     * Wraps tieId in a map under tie_id. On code 0 the callback receives only the boolean from
     * isData. The page counter is neither reset nor changed, so the load path keeps its position
     * after a delete.
     */
    public void deleteTieList(Integer tieId,ResultCallback callback) {
        final Map<String, Object> params = new HashMap<>();
        params.put("tie_id", tieId);
        Observable<DeleteTielistByTieIdBean> observable =
                dataManager.getDeleteTielistByTieId(params);
        subscription.add(new RequestLoader(context, observable)
                .withRetry(new RequestLoader.ObservableProvider<DeleteTielistByTieIdBean>() {
                    // The first call hands out the prepared request, later calls build a new one
                    private boolean firstLoad = true;
                    @Override
                    public Observable<DeleteTielistByTieIdBean> provide() {
                        if (firstLoad) {
                            firstLoad = false;
                            return observable;
                        }
                        return dataManager.getDeleteTielistByTieId(params);
                    }
                })
                .subscribe(new Observer<DeleteTielistByTieIdBean>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the exception text; the callback is not called.
                        HryToast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(DeleteTielistByTieIdBean bean) {
                        handleResult(bean);
                    }

                    private void handleResult(DeleteTielistByTieIdBean bean) {
                        if (bean.getCode() == 0) {
                            callback.onResult(bean.isData());
                        } else {
                            HryToast.makeText(context, bean.getErrMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

}
