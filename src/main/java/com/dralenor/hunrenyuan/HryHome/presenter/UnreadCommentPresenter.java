/*
 * Pages through unread comment content of a given type and passes each page that has content to a
 * ResultCallback. page is the state kept between calls: a refresh resets it to 1, and the query
 * sends it with pageSize 10 and type. It advances after a reply that contains comments or
 * click-collection entries. The request runs through a RequestLoader, and its subscription is
 * added to the constructor's composite.
 */
package com.dralenor.hunrenyuan.HryHome.presenter;

import android.content.Context;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.Bean.Home.SelectUnreadCommentContentBean;
import com.dralenor.hunrenyuan.View.HryToast;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;

import rx.subscriptions.CompositeSubscription;

public class UnreadCommentPresenter extends BaseModel {
    /**
     * Next page to request, 1-based, and shared by every type, so switching type without a refresh
     * continues from the old page.
     */
    private Integer page=1;
    public UnreadCommentPresenter(Context context, CompositeSubscription subscription) {
        super(context,subscription);
    }

    /**
     * type and callback are not declared final but are never reassigned, so the anonymous observer
     * can use callback.
     */
    public void loadUnreadComments(boolean isRefresh, Integer type, ResultCallback callback ){
        if(isRefresh)
            page=1;
        // The map holds the page as boxed now, so rebuilt requests from the provider repeat this
        // page.
        Map<String,Object> options=new HashMap<>();
        options.put("pageNum",page);
        options.put("pageSize",10);
        options.put("type",type);
        final Observable<SelectUnreadCommentContentBean> observable = dataManager.getSelectUnreadCommentContent(options);
        subscription.add(new RequestLoader(context,observable)
                .withRetry(new RequestLoader.ObservableProvider<SelectUnreadCommentContentBean>() {
                    private boolean first=true;
                    @Override
                    public Observable<SelectUnreadCommentContentBean> provide() {
                        if(first){
                            first=false;
                            return observable;
                        }
                        return dataManager.getSelectUnreadCommentContent(options);
                    }
                })
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable throwable) {
                        HryToast.makeText(context,throwable.toString(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        handle((SelectUnreadCommentContentBean) o);
                    }
                    public void  handle(SelectUnreadCommentContentBean contentBean){
                        if(contentBean.getCode()==0) {
                            // A page counts as non-empty when either list is non-null with at
                            // least one entry. For example, 0 comments and 3 click-collection
                            // entries still advances page and calls back, while both lists null or
                            // empty does neither.
                            if((contentBean.getData().getCommentList()!=null&&contentBean.getData().getCommentList().size()>0)
                                    ||(contentBean.getData().getClickcollectionList()!=null&&contentBean.getData().getClickcollectionList().size()>0)) {
                                page+=1;
                                callback.onResult(contentBean);
                            }
                        }else {
                            HryToast.makeText(context,contentBean.getErrMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }
}
