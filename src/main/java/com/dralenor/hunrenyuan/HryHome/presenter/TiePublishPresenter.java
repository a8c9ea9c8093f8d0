package com.dralenor.hunrenyuan.HryHome.presenter;

import android.content.Context;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.Bean.Home.GetQiNiuTokenBean;
import com.dralenor.hunrenyuan.Bean.Home.InsertTieListBean;
import com.dralenor.hunrenyuan.View.HryToast;

import d.d_2;
import d.e_2;
import d.l.b_2;

/**
 *发布帖子
 */
public class TiePublishPresenter extends BaseModel{
    public TiePublishPresenter(Context context, b_2 dataManager) {
        super(context, dataManager);
    }

    //获取七牛云token
    public void loadQiNiuToken(ResultCallback callback){
        d_2 observable = dataManager.getQiNiuToken();
        subscription.a(new RequestLoader<>(context,observable)
                .withRetry(new RequestLoader.ObservableProvider<GetQiNiuTokenBean>() {
                    private boolean first = true;
                    @Override
                    public d_2<GetQiNiuTokenBean> provide() {
                        if(first){
                            first = false;
                            return observable;
                        }else {
                            return dataManager.getQiNiuToken();
                        }
                    }
                })
                .subscribe(new e_2<GetQiNiuTokenBean>() {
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

    //发布帖子
    public void createTie(Object object,ResultCallback callback){
        d_2 observable = dataManager.getInsertTieList(object);
        subscription.a(new RequestLoader<>(context,observable)
                .withRetry(new RequestLoader.ObservableProvider<InsertTieListBean>() {
                    private boolean first = true;
                    @Override
                    public d_2<InsertTieListBean> provide() {
                        if(first){
                            first = false;
                            return observable;
                        }else {
                            return dataManager.getInsertTieList(object);
                        }
                    }
                })
                .subscribe(new e_2<InsertTieListBean>() {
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
