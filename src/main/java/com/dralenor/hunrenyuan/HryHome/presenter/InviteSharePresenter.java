package com.dralenor.hunrenyuan.HryHome.presenter;

import android.content.Context;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.Bean.Home.GetInviteShareBean;
import com.dralenor.hunrenyuan.View.HryToast;

import d.d_2;
import d.e_2;
import d.l.b_2;

/**
 * Loads invite-share data. The request takes no arguments.
 */
public class InviteSharePresenter extends BaseModel {
    public InviteSharePresenter(Context context, b_2 subscription) {
        super(context,subscription);
    }
    public void loadInviteShare(final ResultCallback callback ){
        final d_2<GetInviteShareBean> observable = dataManager.getInviteShare();
        subscription.a(new RequestLoader(context,observable)
                .withRetry(new RequestLoader.ObservableProvider<GetInviteShareBean>() {
                    private boolean first=true;
                    @Override
                    public d_2<GetInviteShareBean> provide() {
                        if(first){
                            first=false;
                            return observable;
                        }
                        return dataManager.getInviteShare();
                    }
                })
                .subscribe(new e_2() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable throwable) {
                        // Failures and non-zero codes both end in a toast, so the callback only
                        // ever sees a bean whose code is 0.
                        HryToast.makeText(context,throwable.toString(),0).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        handle((GetInviteShareBean) o);
                    }
                    public void  handle(GetInviteShareBean inviteShareBean){
                        if(inviteShareBean.getCode()==0) {
                            callback.onResult(inviteShareBean);
                        }else {
                            HryToast.makeText(context,inviteShareBean.getErrMsg(),0).show();
                        }
                    }
                }));
    }
}
