/*
 * Requests one GetSetInfoBean from dataManager.getSetInfoBean, with no parameters, and passes it
 * to the callback when its code is 0. No paging or other state is kept, so each call is
 * independent of the ones before. The request goes through RequestLoader with a provider that can
 * rebuild the same parameterless request. The subscription joins the composite given to the
 * constructor.
 */
package com.dralenor.hunrenyuan.HryHome.presenter2;

import android.content.Context;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.Bean.Home.GetSetInfoBean;
import com.dralenor.hunrenyuan.View.HryToast;

import rx.Observable;
import rx.Observer;

import rx.subscriptions.CompositeSubscription;

public class SetInfoPresenter extends BaseModel {
    public SetInfoPresenter(Context context, CompositeSubscription subscription) {
        super(context, subscription);
    }
    /**
     * The callback receives the whole bean, not just its data. On an observable error or a
     * non-zero code it is never called, and a toast is shown instead.
     */
    public void loadSetInfo(ResultCallback callback) {
        Observable<GetSetInfoBean> observable = dataManager.getSetInfoBean();
        subscription.add(new RequestLoader(context,observable)
                .withRetry(new RequestLoader.ObservableProvider<GetSetInfoBean>() {
                    // The first call hands out the prepared request, later calls build a new one
                    private boolean firstLoad = true;
                    @Override
                    public Observable<GetSetInfoBean> provide() {
                        if (firstLoad) {
                            firstLoad = false;
                            return observable;
                        }
                        // With no parameters, a rebuilt request is identical to the first one.
                        return dataManager.getSetInfoBean();
                    }
                })
                .subscribe(new Observer<GetSetInfoBean>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the exception text and does nothing else.
                        HryToast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(GetSetInfoBean bean) {
                        handleResult(bean);
                    }

                    private void handleResult(GetSetInfoBean bean) {
                        if (bean.getCode() == 0) {
                            callback.onResult(bean);
                        } else {
                            HryToast.makeText(context, bean.getErrMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }
}
