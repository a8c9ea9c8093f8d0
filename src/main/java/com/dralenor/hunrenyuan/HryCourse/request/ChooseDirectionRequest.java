/*
 * Sends the chosen identity and a list of direction ids to the server, and reports a successful
 * response to the caller. chooseDirection writes both values into a map held by the instance and
 * builds the request from that map. It runs the request through a RequestLoader whose retry
 * provider rebuilds it from the same map. The subscription joins the inherited
 * CompositeSubscription; server error messages and thrown errors become long toasts and skip the
 * callback.
 */
package com.dralenor.hunrenyuan.HryCourse.request;

import android.content.Context;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.Bean.CourseBean.BackBooleanBean;
import com.dralenor.hunrenyuan.View.HryToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Observer;

import rx.subscriptions.CompositeSubscription;

/**
 * 选择方向
 */
public class ChooseDirectionRequest extends BaseModel {
    /**
     * Reused across calls: each chooseDirection overwrites the two keys, and a retry reads
     * whatever the map holds when it runs, so a second call before a retry changes what that retry
     * sends.
     */
    private Map<String, Object> queryParams = new HashMap<>();

    public ChooseDirectionRequest(Context context, CompositeSubscription subscription) {
        super(context, subscription);
    }

    public void chooseDirection(int identity, List<Integer> ids, final ResultCallback callback) {
        queryParams.put("identity", identity);
        // The map stores the list reference, so changing the list after this call also changes
        // what a retry sends.
        queryParams.put("ids", ids);
        final Observable<BackBooleanBean> observable = dataManager.chooseDirection(queryParams);

        subscription.add(
                new RequestLoader<>(context, observable)
                        .withRetry(new RequestLoader.ObservableProvider<BackBooleanBean>() {
                            // A new flag for each chooseDirection call, because each call creates
                            // its own provider.
                            boolean first = true;

                            // 首次返回已创建的请求，重试时重新创建
                            @Override
                            public Observable<BackBooleanBean> provide() {
                                if (first) {
                                    first = false;
                                    return observable;
                                } else
                                    return dataManager.chooseDirection(queryParams);
                            }
                        })
                        .subscribe(new Observer<BackBooleanBean>() {
                            @Override
                            public void onNext(BackBooleanBean backBooleanBean) {
                                handleResult(backBooleanBean);
                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Thrown errors only produce a toast; the caller's callback never
                                // hears of them.
                                HryToast.makeText(context
                                        , e.getMessage()
                                        , Toast.LENGTH_LONG).show();
                            }

                            public void handleResult(BackBooleanBean backBooleanBean) {
                                // Only a null errMsg counts as success and reaches the callback.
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
