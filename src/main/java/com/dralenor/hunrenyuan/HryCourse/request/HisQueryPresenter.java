/*
 * Loads the SearchItemBean returned by getListHisQuery, which takes no parameters. The load runs
 * through RequestLoader with a retry provider that rebuilds that request. The bean goes to the
 * callback when its error message is null; otherwise, or on a thrown error, a long toast shows the
 * message.
 */
package com.dralenor.hunrenyuan.HryCourse.request;

import android.content.Context;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.Bean.CourseBean.SearchItemBean;
import com.dralenor.hunrenyuan.View.HryToast;

import rx.Observable;
import rx.Observer;

import rx.subscriptions.CompositeSubscription;

public class HisQueryPresenter extends BaseModel{

    public HisQueryPresenter(Context context, CompositeSubscription subscription) {
        super(context, subscription);
    }

    public void loadHisQuery(final ResultCallback callback){
        // Created up front so the first provide call returns this instance instead of calling
        // getListHisQuery a second time.
        final Observable<SearchItemBean> source = dataManager.getListHisQuery();
        subscription.add(new RequestLoader(context, source)
                .withRetry(new RequestLoader.ObservableProvider<SearchItemBean>() {
                    // A fresh flag exists for each loadHisQuery call, so every call's first
                    // attempt uses its own source.
                    private boolean firstCall = true;
                    @Override
                    public Observable<SearchItemBean> provide() {
                        // the first call hands out the request built above, later calls build a new one
                        if (firstCall) {
                            firstCall = false;
                            return source;
                        }
                        return dataManager.getListHisQuery();
                    }
                })
                .subscribe(new Observer<SearchItemBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The callback is skipped here, so a caller waiting on it gets nothing for
                        // a failed request.
                        HryToast.makeText(context,e.getMessage(),Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(SearchItemBean searchItemBean) {
                        handleBean(searchItemBean);
                    }

                    private void handleBean(SearchItemBean searchItemBean) {
                        // A null error message is the only success test.
                        if(searchItemBean.getErrMsg() == null){
                            callback.onResult(searchItemBean);
                        }else{
                            HryToast.makeText(context,searchItemBean.getErrMsg(),Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }
}
