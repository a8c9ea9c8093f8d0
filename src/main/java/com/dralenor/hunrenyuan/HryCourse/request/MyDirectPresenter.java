/*
 * Loads the MyDirectBean returned by getMyDirect, which takes no parameters. The request goes
 * through RequestLoader with a retry provider that calls getMyDirect again. The callback receives
 * the bean only when its error message is null; a bean error or a thrown error becomes a long
 * toast.
 */
package com.dralenor.hunrenyuan.HryCourse.request;

import android.content.Context;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.Bean.CourseBean.MyDirectBean;
import com.dralenor.hunrenyuan.View.HryToast;

import rx.Observable;
import rx.Observer;

import rx.subscriptions.CompositeSubscription;

public class MyDirectPresenter extends BaseModel{

    public MyDirectPresenter(Context context, CompositeSubscription subscription) {
        super(context, subscription);
    }

    public void loadMyDirect(final ResultCallback callback){
        // Built before subscribing so the first attempt uses this instance instead of a second
        // getMyDirect call.
        final Observable<MyDirectBean> source = dataManager.getMyDirect();
        subscription.add(new RequestLoader(context, source)
                .withRetry(new RequestLoader.ObservableProvider<MyDirectBean>() {
                    // The flag is per call, so each loadMyDirect hands out its own prebuilt source
                    // once.
                    private boolean firstCall = true;
                    @Override
                    public Observable<MyDirectBean> provide() {
                        // the first call hands out the request built above, later calls build a new one
                        if (firstCall) {
                            firstCall = false;
                            return source;
                        }
                        return dataManager.getMyDirect();
                    }
                })
                .subscribe(new Observer<MyDirectBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // For thrown errors only the message is shown, and the callback does not
                        // run.
                        HryToast.makeText(context,e.getMessage(),Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(MyDirectBean myDirectBean) {
                        handleBean(myDirectBean);
                    }

                    private void handleBean(MyDirectBean myDirectBean) {
                        // A non-null error message is toasted and the bean is not passed on.
                        if(myDirectBean.getErrMsg() == null){
                            callback.onResult(myDirectBean);
                        }else{
                            HryToast.makeText(context,myDirectBean.getErrMsg(),Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }
}
