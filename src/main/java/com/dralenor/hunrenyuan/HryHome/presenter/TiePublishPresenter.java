/*
 * Sends the two requests used for publishing a post: fetching the QiNiu upload token and creating
 * the post. Both build their observable from the inherited dataManager and give RequestLoader a
 * provider that reuses that observable on its first call and rebuilds it on later calls. The
 * subscription is then added to the shared CompositeSubscription. The token bean goes to the
 * callback whenever code is 0. Creating a post also needs a true data flag, and every other
 * outcome is shown only as a toast.
 */
package com.dralenor.hunrenyuan.HryHome.presenter;

import android.content.Context;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.Bean.Home.GetQiNiuTokenBean;
import com.dralenor.hunrenyuan.Bean.Home.InsertTieListBean;
import com.dralenor.hunrenyuan.View.HryToast;

import rx.Observable;
import rx.Observer;

import rx.subscriptions.CompositeSubscription;

/**
 *发布帖子
 */
public class TiePublishPresenter extends BaseModel{
    /**
     * The superclass keeps the context and subscription and supplies dataManager.
     */
    public TiePublishPresenter(Context context, CompositeSubscription subscription) {
        super(context, subscription);
    }

    //获取七牛云token
    public void loadQiNiuToken(ResultCallback callback){
        // Created up front so the first provide() call returns it without building a second
        // request.
        Observable observable = dataManager.getQiNiuToken();
        subscription.add(new RequestLoader<>(context,observable)
                .withRetry(new RequestLoader.ObservableProvider<GetQiNiuTokenBean>() {
                    // After the first call, each provide() asks dataManager for a new
                    // getQiNiuToken request.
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
                        // Only code 0 passes the whole token bean to the callback; other codes
                        // show errMsg.
                        if(result.getCode() == 0){
                            callback.onResult(result);
                        }else {
                            HryToast.makeText(context,result.getErrMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }
                })
        );
    }

    //发布帖子
    public void createTie(Object object,ResultCallback callback){
        // object is the post body and is captured, so every rebuilt request sends the same post.
        Observable observable = dataManager.getInsertTieList(object);
        subscription.add(new RequestLoader<>(context,observable)
                .withRetry(new RequestLoader.ObservableProvider<InsertTieListBean>() {
                    private boolean first = true;
                    @Override
                    public Observable<InsertTieListBean> provide() {
                        if(first){
                            first = false;
                            return observable;
                        }else {
                            return dataManager.getInsertTieList(object);
                        }
                    }
                })
                .subscribe(new Observer<InsertTieListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        HryToast.makeText(context,e.toString(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(InsertTieListBean result) {
                        handleResult(result);
                    }

                    //对结果进行处理
                    public void handleResult(InsertTieListBean result){
                        if(result.getCode() == 0){
                            // Code 0 alone is not enough: data must also be true. For example,
                            // code 0 with data false shows the create-failed text, and
                            // onResult(null) is not called.
                            if(result.isData()){
                                HryToast.makeText(context,"创建成功",Toast.LENGTH_SHORT).show();
                                callback.onResult(null);
                            }else {
                                HryToast.makeText(context,"创建失败",Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            HryToast.makeText(context,result.getErrMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }
                })
        );
    }
}
