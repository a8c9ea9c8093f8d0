/*
 * Runs keyword searches page by page and sends update lists, reporting results through
 * ResultCallback. searchTies builds a fresh params map on each call from the keyword and the
 * shared pageNum. A refresh resets pageNum to 1, and a successful non-empty reply advances it.
 * loadUpdateTies forwards its argument to dataManager as given. In both methods the first provide
 * call returns the request already built, later calls build another from the same inputs, and any
 * failure shows as a short toast.
 */
package com.dralenor.hunrenyuan.HryCourse.request;

import android.content.Context;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Bean.CourseBean.SearchPostResultBean;
import com.dralenor.hunrenyuan.Bean.Home.UpdateTieListBean;
import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.View.HryToast;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;

import rx.subscriptions.CompositeSubscription;

public class TieSearchPresenter extends BaseModel {
    /**
     * Page to request next. It starts at 1 and is not tied to the keyword, so a search for a new
     * keyword needs refresh set to start again at page 1.
     */
    private Integer pageNum = 1;

    public TieSearchPresenter(Context context, CompositeSubscription mSubscription) {
        super(context, mSubscription);
    }

    public void searchTies(boolean refresh, String keyword, ResultCallback callback) {
        if (refresh)
            pageNum = 1;
        // Built per call, so the provider rebuilds with this call's keyword and page even if
        // another search starts meanwhile.
        final Map<String, Object> params = new HashMap<>();
        params.put("keyWord", keyword);
        params.put("pageSize", 10);
        params.put("PageNum", pageNum);
        final Observable<SearchPostResultBean> observable = dataManager.searchTieByKeyWord(params);
        subscription.add(new RequestLoader(context, observable)
                .withRetry(new RequestLoader.ObservableProvider<SearchPostResultBean>() {
                    // the first call reuses the request built above, later calls create a fresh one
                    private boolean first = true;

                    @Override
                    public Observable<SearchPostResultBean> provide() {
                        if (first) {
                            first = false;
                            return observable;
                        } else {
                            return dataManager.searchTieByKeyWord(params);
                        }
                    }
                })
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // toString includes the exception class as well as its message, unlike the
                        // presenters that show getMessage.
                        HryToast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((SearchPostResultBean) o);
                    }

                    public void handleResult(SearchPostResultBean bean) {
                        // Code 0 with no results is silent: the callback is not called and pageNum
                        // stays where it is. Example: pages 1 and 2 return items, so pageNum
                        // becomes 3; page 3 returns none and pageNum remains 3, so the next load
                        // asks for page 3 again.
                        if (bean.getCode() == 0) {
                            if (bean.getData().getSearchTie().size() > 0) {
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
     * params is sent as given and reused for a rebuilt request, so changes the caller makes to it
     * afterwards reach that request.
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
                            // The callback gets isData() rather than the bean.
                            callback.onResult(bean.isData());
                        } else {
                            HryToast.makeText(context, bean.getErrMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }
}
