package com.dralenor.hunrenyuan.HryCourse.request;

import android.content.Context;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.Bean.CourseBean.BackBooleanBean;
import com.dralenor.hunrenyuan.View.HryToast;

import d.d_2;
import d.e_2;
import d.l.b_2;

/**
 * Sends the clear-history call. It takes no parameters.
 */
public class ClearHistoryRequest extends BaseModel {
    public ClearHistoryRequest(Context context, b_2 dataManager) {
        super(context, dataManager);
    }

    /**
     * The callback runs only when errMsg is null. Errors end in a toast.
     */
    public void clearHistory(final ResultCallback callback) {
        // Built once for the loader and the first provide(). Each retry issues a new clearHisQuery
        // call.
        final d_2<BackBooleanBean> observable = dataManager.clearHisQuery();

        subscription.a(
                new RequestLoader<>(context, observable)
                        .withRetry(new RequestLoader.ObservableProvider<BackBooleanBean>() {
                            boolean first = true;

                            // 首次返回已创建的请求，重试时重新创建
                            @Override
                            public d_2<BackBooleanBean> provide() {
                                // The flag flips on the first call, so only that call returns the
                                // prebuilt observable.
                                if (first) {
                                    first = false;
                                    return observable;
                                } else
                                    return dataManager.clearHisQuery();
                            }
                        })
                        .subscribe(new e_2<BackBooleanBean>() {
                            @Override
                            public void onNext(BackBooleanBean backBooleanBean) {
                                handleResult(backBooleanBean);
                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Transport errors are only shown. The callback is not called.
                                HryToast.makeText(context
                                        , e.getMessage()
                                        , Toast.LENGTH_LONG).show();
                            }

                            public void handleResult(BackBooleanBean backBooleanBean) {
                                // A non-null errMsg is shown to the user, and the result is
                                // dropped.
                                if (backBooleanBean.getErrMsg() == null) {
                                    callback.onResult(backBooleanBean);
                                } else {
                                    HryToast.makeText(context
                                            , backBooleanBean.getErrMsg()
                                            , Toast.LENGTH_LONG).show();
                                }
                            }
                        })
        );
    }
}
