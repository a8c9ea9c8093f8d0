package com.dralenor.hunrenyuan.HryHome.presenter;

import android.content.Context;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.Bean.Home.ListHelpsBean;
import com.dralenor.hunrenyuan.View.HryToast;

import d.d_2;
import d.e_2;
import d.l.b_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Fetches the whole help list in one request and keeps no paging state.
 */
public class HelpListPresenter extends BaseModel {
    public HelpListPresenter(Context context, b_2 subscription) {
        super(context,subscription);

    }
    public void loadHelpList(final ResultCallback callback ){
        Map<String, Object> options = new HashMap<>();
        options.put("pageNum",1);
        // Page 1 with size 99999 asks for every row, up to that many, in a single response.
        options.put("pageSize",99999);
        final d_2<ListHelpsBean> observable = dataManager.getListHelps(options);
        subscription.a(new RequestLoader(context,observable)
                .withRetry(new RequestLoader.ObservableProvider<ListHelpsBean>() {
                    private boolean first=true;
                    @Override
                    public d_2<ListHelpsBean> provide() {
                        if(first){
                            first=false;
                            return observable;
                        }
                        return dataManager.getListHelps(options);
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
                        handle((ListHelpsBean) o);
                    }
                    public void  handle(ListHelpsBean listHelpsBean){
                        // A non-zero code shows the server message and skips the callback. An
                        // empty list with code 0 still reaches the callback.
                        if(listHelpsBean.getCode()==0) {
                            callback.onResult(listHelpsBean);
                        }else {
                            HryToast.makeText(context,listHelpsBean.getErrMsg(),0).show();
                        }
                    }
                }));
    }
}
