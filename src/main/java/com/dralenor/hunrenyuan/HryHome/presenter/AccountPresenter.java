/*
 * Sends the account requests: loading the settings info, fetching the QiNiu upload token and
 * updating the user profile, and also signs the user out. Each network method builds its
 * observable from the inherited dataManager and wraps it in a RequestLoader. That loader gets a
 * provider which returns the prebuilt observable on its first call and a newly built one on every
 * later call. The resulting subscription is added to the shared CompositeSubscription. A reply
 * with code 0 reaches the caller's ResultCallback, while any other code or a stream error only
 * shows a toast. logout instead clears the stored users off the main thread and restarts at the
 * sign-in screen.
 */
package com.dralenor.hunrenyuan.HryHome.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.Bean.Home.GetQiNiuTokenBean;
import com.dralenor.hunrenyuan.Bean.Home.GetSetInfoBean;
import com.dralenor.hunrenyuan.Bean.Home.UpdateUserInfoBean;
import com.dralenor.hunrenyuan.Dao.service.UserService;
import com.dralenor.hunrenyuan.HryHome.Activity.SignInActivity;
import com.dralenor.hunrenyuan.View.HryToast;

import rx.Observable;
import rx.Observer;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AccountPresenter extends BaseModel{
    /**
     * The superclass supplies the context, subscription and dataManager fields used by every
     * method here; logout and its navigation cast context to AppCompatActivity, so it must be one.
     */
    public AccountPresenter(Context context, CompositeSubscription subscription) {
        super(context, subscription);
    }

    /**
     *加载设置信息
     */
    public void loadSetInfo(ResultCallback callback){
        // Built up front so the first provide() call can hand back this same instance instead of
        // creating a second request.
        Observable observable = dataManager.getSetInfoBean();
        subscription.add(new RequestLoader<>(context,observable)
                .withRetry(new RequestLoader.ObservableProvider<GetSetInfoBean>() {
                    // first becomes false on the first provide() call, so the prebuilt observable
                    // is returned at most once; every later call asks dataManager for a new
                    // getSetInfoBean request.
                    private boolean first = true;
                    @Override
                    public Observable<GetSetInfoBean> provide() {
                        if(first){
                            first = false;
                            return observable;
                        }else {
                            return dataManager.getSetInfoBean();
                        }
                    }
                })
                .subscribe(new Observer<GetSetInfoBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A stream error shows the exception's toString in a short toast and the
                        // callback is not invoked.
                        HryToast.makeText(context,e.toString(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(GetSetInfoBean result) {
                        handleResult(result);
                    }

                    //对结果进行处理
                    public void handleResult(GetSetInfoBean result){
                        // Code 0 marks success; for example, code 0 hands the whole bean to
                        // callback.onResult, while code 1 shows the server's errMsg and the
                        // callback never fires.
                        if(result.getCode() == 0){
                            callback.onResult(result);
                        }else {
                            HryToast.makeText(context,result.getErrMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }
                })
        );
    }

    /**
     * 获取七牛云token
     */
    public void loadQiNiuToken(ResultCallback callback){
        // Same reuse-then-rebuild provider as loadSetInfo; on code 0 the caller receives the whole
        // token bean.
        Observable observable = dataManager.getQiNiuToken();
        subscription.add(new RequestLoader<>(context,observable)
                .withRetry(new RequestLoader.ObservableProvider<GetQiNiuTokenBean>() {
                    private boolean first = true;
                    @Override
                    public Observable<GetQiNiuTokenBean> provide() {
                        if(first){
                            first = false;
                            return observable;
                        }else {
                            return dataManager.getQiNiuToken();
                        }
                    }
                })
                .subscribe(new Observer<GetQiNiuTokenBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        HryToast.makeText(context,e.toString(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(GetQiNiuTokenBean result) {
                        handleResult(result);
                    }

                    //对结果进行处理
                    public void handleResult(GetQiNiuTokenBean result){
                        if(result.getCode() == 0){
                            callback.onResult(result);
                        }else {
                            HryToast.makeText(context,result.getErrMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }
                })
        );
    }

    /**
     * 修改用户信息
     */
    public void updateUserInfo(Object object,ResultCallback callback) {
        // object is the request body; the provider captures it, so every rebuilt request sends the
        // same object.
        Observable observable = dataManager.getUpdateUserInfo(object);
        subscription.add(new RequestLoader<>(context,observable)
                .withRetry(new RequestLoader.ObservableProvider<UpdateUserInfoBean>() {
                    private boolean first = true;
                    @Override
                    public Observable<UpdateUserInfoBean> provide() {
                        if(first){
                            first = false;
                            return observable;
                        }else {
                            return dataManager.getUpdateUserInfo(object);
                        }
                    }
                })
                .subscribe(new Observer<UpdateUserInfoBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        HryToast.makeText(context,e.toString(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(UpdateUserInfoBean result) {
                        handleResult(result);
                    }

                    //对结果进行处理
                    public void handleResult(UpdateUserInfoBean result){
                        // Success needs both code 0 and a true data flag; code 0 with data false
                        // shows the failure text and skips the callback, so the caller only ever
                        // receives Boolean true.
                        if(result.getCode() == 0){
                            if(result.isData()){
                                HryToast.makeText(context,"修改成功",Toast.LENGTH_SHORT).show();
                                callback.onResult(result.isData());
                            }else {
                                HryToast.makeText(context,"修改失败",Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            HryToast.makeText(context,result.getErrMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }
                })
        );
    }

    //退出当前账号
    public void logout(){
        // UserService takes an AppCompatActivity, so the cast throws ClassCastException for any
        // other context; subscribeOn moves the deletion to an IO thread and observeOn brings the
        // toast and startActivity back to the main thread.
        subscription.add(new UserService((AppCompatActivity)context).deleteAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure nothing navigates; only a toast is shown.
                        Toast.makeText(context, "退出失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // Navigation happens in onNext, so it depends on deleteAll emitting a
                        // value; a stream that only completes would leave the user on the current
                        // screen.
                        handleResult(aVoid);
                    }

                    private void handleResult(Void aVoid) {
                        Toast.makeText(context, "退出成功", Toast.LENGTH_SHORT).show();

                        //跳转
                        Intent intent = new Intent(context,SignInActivity.class);
                        // CLEAR_TASK only takes effect together with NEW_TASK; the pair makes
                        // SignInActivity the only activity in the new task, so Back cannot return
                        // to the signed-out screens.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);    //清除activity栈
                        context.startActivity(intent);
                    }
                })
        );

    }
}
