package com.dralenor.hunrenyuan.HryHome.presenter;

import android.content.Context;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.Bean.Home.SelectUserMessageBean;
import com.dralenor.hunrenyuan.Constants;
import com.dralenor.hunrenyuan.View.HryToast;

import d.d_2;
import d.e_2;
import d.l.b_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the user's messages in one request and keeps no paging state.
 */
public class UserMessagePresenter extends BaseModel {

    public UserMessagePresenter(Context context, b_2 subscription) {
        super(context,subscription);
    }
    public void loadUserMessages( final ResultCallback callback ){
        Map<String,Object> options=new HashMap<>();
        options.put("pageNum",1);
        // Page 1 with size 100000 asks for all messages, up to that many, in one response.
        options.put("pageSize",100000);
        Constants.getConstants().getToken();
        final d_2<SelectUserMessageBean> observable = dataManager.getSelectUserMessage(options);
        subscription.a(new RequestLoader(context,observable)
                .withRetry(new RequestLoader.ObservableProvider<SelectUserMessageBean>() {
                    private boolean first=true;
                    @Override
                    public d_2<SelectUserMessageBean> provide() {
                        if(first){
                            first=false;
                            return observable;
                        }
                        return dataManager.getSelectUserMessage(options);
                    }
                })
                .subscribe(new e_2() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable throwable) {
                        HryToast.makeText(context,throwable.toString(),0).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        handle((SelectUserMessageBean) o);
                    }
                    public void  handle(SelectUserMessageBean messageBean){
                        // Only code 0 reaches the callback. Other codes show the server message.
                        if(messageBean.getCode()==0) {
                            callback.onResult(messageBean);
                        }else {
                            HryToast.makeText(context,messageBean.getErrMsg(),0).show();
                        }
                    }
                }));
    }
}
