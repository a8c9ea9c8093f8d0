/*
 * Submits a post report and reacts to the server's answer. submitReport builds the request from
 * dataManager and runs it through a RequestLoader with a retry provider. The observer adds its
 * work to the shared CompositeSubscription, shows a toast for every outcome, and closes the
 * hosting Activity only after a confirmed success.
 */
package com.dralenor.hunrenyuan.HryHome.presenter;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.Bean.Home.InsertTieReportBean;
import com.dralenor.hunrenyuan.View.HryToast;

import rx.Observable;
import rx.Observer;

import rx.subscriptions.CompositeSubscription;

public class InsertTieReportPresenter extends BaseModel {
    public InsertTieReportPresenter(Context context, CompositeSubscription subscription) {
        super(context, subscription);
    }

    /**
     * 提交举报
     */
    public void submitReport(final Object params) {
       // This observable is passed to RequestLoader and is also what the provider returns on its
       // first call.
       final Observable observable = dataManager.getInsertTieReport(params);
        subscription.add(new RequestLoader(context, observable)
                .withRetry(new RequestLoader.ObservableProvider<InsertTieReportBean>() {
                    // Each submitReport call creates its own provider, so the flag starts true for
                    // every submission. The first provide() reuses the request already built, and
                    // each later call asks dataManager for a new one with the same params.
                    private boolean first = true;

                    @Override
                    public Observable<InsertTieReportBean> provide() {
                        if (first) {
                            first = false;
                            return observable;
                        } else {
                            return dataManager.getInsertTieReport(params);
                        }
                    }
                })
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing failures show the throwable's text and leave the
                        // screen open.
                        HryToast.makeText(context,e.toString(),Toast.LENGTH_SHORT).show();
                    }
                    public void onNext(Object o) {
                        handleReport((InsertTieReportBean)o);
                    }

                    private void handleReport(InsertTieReportBean bean){
                        // With code 0 and data true, a success toast is shown and the Activity
                        // finishes. With code 0 and data false, a failure toast is shown and the
                        // screen stays. Any other code shows the server's errMsg.
                        if (bean.getCode() == 0) {
                            if (bean.isData()) {
                                HryToast.makeText(context,"举报成功",Toast.LENGTH_SHORT).show();
                                ((Activity)context).finish();
                            } else {
                                HryToast.makeText(context,"举报失败",Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            HryToast.makeText(context, bean.getErrMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }
}
