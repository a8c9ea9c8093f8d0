/*
 * Requests a paged list from dataManager.getListCollectTeacher, ten items per request, and passes
 * each non-empty page to the caller's ResultCallback. The inherited page field keeps the next page
 * number between calls. A refresh resets it to 1 before the request is built, and only a
 * successful, non-empty reply advances it. The request runs through a RequestLoader with a retry
 * provider, and its subscription joins the CompositeSubscription given to the constructor.
 */
package com.dralenor.hunrenyuan.HryHome.presenter;

import android.content.Context;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.Bean.Home.ListCollectTeacherBean;
import com.dralenor.hunrenyuan.View.HryToast;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;

public class CollectTeacherPresenter extends BaseModel {

    public CollectTeacherPresenter(Context context, rx.subscriptions.CompositeSubscription subscription) {
        super(context, subscription);
    }

    // next page to request
    private Integer page=1;

    /**
     * Pass refresh true to start from page 1, or false to continue. Example: a refresh sends
     * pageNum 1; if 10 items come back, page becomes 2, so the next call with false sends pageNum
     * 2.
     */
    public void loadCollectTeachers(boolean refresh, ResultCallback callback) {
        if (refresh) {
            page = 1;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", page);
        params.put("pageSize", 10);
        Observable<ListCollectTeacherBean> observable = dataManager.getListCollectTeacher(params);
        subscription.add(
                new RequestLoader<>(context, observable)
                        .withRetry(new RequestLoader.ObservableProvider<ListCollectTeacherBean>() {
                            // The first provide call returns the observable built above. Any later
                            // call builds a new one from the same params map, so it asks for the
                            // same pageNum as this load.
                            private boolean first = true;
                            @Override
                            public Observable<ListCollectTeacherBean> provide() {
                                Observable<ListCollectTeacherBean> result;
                                if (first) {
                                    first = false;
                                    result = observable;
                                } else {
                                    result = dataManager.getListCollectTeacher(params);
                                }
                                return result;
                            }
                        })
                        .subscribe(new Observer<ListCollectTeacherBean>() {
                            @Override
                            public void onNext(ListCollectTeacherBean bean) {
                                handleResult(bean);
                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                HryToast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
                            }

                            // An empty page ends quietly: there is no callback and no toast, and
                            // page keeps its value, so the next load asks for the same page again.
                            public void handleResult(ListCollectTeacherBean bean) {
                                if (bean.getCode() == 0) {
                                    if (bean.getData().size() > 0) {
                                        page = page + 1;
                                        callback.onResult(bean);
                                    }
                                } else {
                                    HryToast.makeText(context, bean.getErrMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }));
    }
}
