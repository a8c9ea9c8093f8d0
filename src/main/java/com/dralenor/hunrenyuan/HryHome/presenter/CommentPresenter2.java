/*
 * Sends the requests behind a post's detail view: loading the post's details with fixed paging,
 * updating the post, changing a comment's like state, replying to a comment and deleting a
 * comment. Every method follows one pattern. It builds the observable from the inherited
 * dataManager and gives RequestLoader a provider that returns that observable on its first call
 * and a newly built one on each later call. It then registers the subscription with the shared
 * CompositeSubscription. Every result is first checked for code 0. Reply, like and delete also
 * require a true data flag before the ResultCallback runs, and every other outcome ends in a
 * toast.
 */
package com.dralenor.hunrenyuan.HryHome.presenter;

import android.content.Context;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.Bean.Home.InsertCommentReplyBean;
import com.dralenor.hunrenyuan.Bean.Home.RemoveCommentByCommentIdBean;
import com.dralenor.hunrenyuan.Bean.Home.SelectTieDetailsBean;
import com.dralenor.hunrenyuan.Bean.Home.UpdateTieListBean;
import com.dralenor.hunrenyuan.Bean.Home.updateCommentClickStateBean;
import com.dralenor.hunrenyuan.View.HryToast;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;

import rx.subscriptions.CompositeSubscription;

/**
 * 帖子评论相关请求
 */
public class CommentPresenter2 extends BaseModel{
    /**
     * The superclass keeps the context and subscription and supplies dataManager to every method
     * below.
     */
    public CommentPresenter2(Context context, CompositeSubscription subscription) {
        super(context, subscription);
    }

    /**
     * 加载帖子详情
     */
    public void getTieDetails(Integer tie_id,ResultCallback callback){
        // The map is final and captured by the provider, so a rebuilt request repeats exactly the
        // same tie_id and paging values.
        final Map<String,Object> map = new HashMap<>();
        map.put("tie_id",tie_id);
        // Paging is fixed at page 1 with 5 entries, so this method can only ever fetch that first
        // page; callers cannot pass other paging values through it.
        map.put("pageNum",1);
        map.put("pageSize",5);

        // Created eagerly so the first provide() call returns this same instance rather than
        // building a duplicate.
        Observable<SelectTieDetailsBean> observable = dataManager.getSelectTieDetails(map);
        subscription.add(new RequestLoader<>(context,observable)
                .withRetry(new RequestLoader.ObservableProvider<SelectTieDetailsBean>() {
                    // After the first call this flag is false, so every later call asks
                    // dataManager for a fresh getSelectTieDetails request built from the same map.
                    private boolean first = true;
                    @Override
                    public Observable<SelectTieDetailsBean> provide() {
                        if(first){
                            first = false;
                            return observable;
                        }else {
                            return dataManager.getSelectTieDetails(map);
                        }
                    }
                })
                .subscribe(new Observer<SelectTieDetailsBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A stream error shows the exception text; the callback is not called.
                        HryToast.makeText(context,e.toString(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(SelectTieDetailsBean result) {
                        handleResult(result);
                    }

                    //对结果进行处理
                    public void handleResult(SelectTieDetailsBean result){
                        // Only code 0 reaches the callback, carrying the whole
                        // SelectTieDetailsBean; a non-zero code shows errMsg instead.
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
     * 修改帖子
     */
    public void updateTieState(Object object,ResultCallback callback){
        // object is sent as it is and captured, so each rebuilt request carries the same update.
        Observable<UpdateTieListBean> observable = dataManager.getUpdateTieList(object);
        subscription.add(new RequestLoader<>(context,observable)
                .withRetry(new RequestLoader.ObservableProvider<UpdateTieListBean>() {
                    private boolean first = true;
                    @Override
                    public Observable<UpdateTieListBean> provide() {
                        if(first){
                            first = false;
                            return observable;
                        }else {
                            return dataManager.getUpdateTieList(object);
                        }
                    }
                })
                .subscribe(new Observer<UpdateTieListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        HryToast.makeText(context,e.toString(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(UpdateTieListBean result) {
                        handleResult(result);
                    }

                    //对结果进行处理
                    public void handleResult(UpdateTieListBean result){
                        // Unlike the reply, like and delete methods, a code-0 reply is passed on
                        // even when data is false, so the caller receives the Boolean and must
                        // check it itself.
                        if(result.getCode() == 0){
                            //返回结果封装在data
                            callback.onResult(result.isData());
                        }else {
                            HryToast.makeText(context,result.getErrMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }
                })
        );
    }

    /**
     * 修改评论点赞状态
     */
    public void updateCommentClick(Object object,ResultCallback callback){
        // object describes the like change and is reused by every rebuilt request.
        Observable<updateCommentClickStateBean> observable = dataManager.getupdateCommentClickState(object);
        subscription.add(new RequestLoader<>(context,observable)
                .withRetry(new RequestLoader.ObservableProvider<updateCommentClickStateBean>() {
                    private boolean first = true;
                    @Override
                    public Observable<updateCommentClickStateBean> provide() {
                        if(first){
                            first = false;
                            return observable;
                        }else {
                            return dataManager.getupdateCommentClickState(object);
                        }
                    }
                })
                .subscribe(new Observer<updateCommentClickStateBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        HryToast.makeText(context,e.toString(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(updateCommentClickStateBean result) {
                        handleResult(result);
                    }

                    //对结果进行处理
                    public void handleResult(updateCommentClickStateBean result){
                        // Two levels of success apply: code 0 means the call was accepted, and
                        // data true means the change took effect. Only both together show the
                        // success toast and call onResult(null), so the caller gets a signal but
                        // no payload.
                        if(result.getCode() == 0){
                            if(result.isData()){
                                HryToast.makeText(context,"操作成功",Toast.LENGTH_SHORT).show();
                                callback.onResult(null);
                            }else{
                                HryToast.makeText(context,"操作失败",Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            HryToast.makeText(context,result.getErrMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }
                })
        );
    }

    /**
     * 回复评论
     */
    public void replyComment(Object object,ResultCallback callback){
        // object holds the reply content and target and is captured for every rebuilt request.
        Observable<InsertCommentReplyBean> observable = dataManager.getInsertCommentReply(object);
        subscription.add(new RequestLoader<>(context,observable)
                .withRetry(new RequestLoader.ObservableProvider<InsertCommentReplyBean>() {
                    private boolean first = true;
                    @Override
                    public Observable<InsertCommentReplyBean> provide() {
                        if(first){
                            first = false;
                            return observable;
                        }else {
                            return dataManager.getInsertCommentReply(object);
                        }
                    }
                })
                .subscribe(new Observer<InsertCommentReplyBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        HryToast.makeText(context,e.toString(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(InsertCommentReplyBean result) {
                        handleResult(result);
                    }

                    //对结果进行处理
                    public void handleResult(InsertCommentReplyBean result){
                        if(result.getCode() == 0){
                            // For example, code 0 with data true shows the reply-success toast and
                            // calls onResult(null); code 0 with data false shows the failure text
                            // and the callback is skipped.
                            if(result.isData()){
                                HryToast.makeText(context,"回复成功",Toast.LENGTH_SHORT).show();
                                callback.onResult(null);
                            }else {
                                HryToast.makeText(context,"回复失败",Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            HryToast.makeText(context,result.getErrMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }
                })
        );
    }

    /**
     * 根据commentId删除评论
     */
    public void removeComment(Object object,ResultCallback callback){
        // object identifies the comment to delete and is captured so a rebuilt request targets the
        // same comment.
        Observable observable = dataManager.getRemoveCommentByCommentId(object);
        subscription.add(new RequestLoader<>(context,observable)
                .withRetry(new RequestLoader.ObservableProvider<RemoveCommentByCommentIdBean>() {
                    private boolean first = true;
                    @Override
                    public Observable<RemoveCommentByCommentIdBean> provide() {
                        if(first){
                            first = false;
                            return observable;
                        }else {
                            return dataManager.getRemoveCommentByCommentId(object);
                        }
                    }
                })
                .subscribe(new Observer<RemoveCommentByCommentIdBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        HryToast.makeText(context,e.toString(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(RemoveCommentByCommentIdBean result) {
                        handleResult(result);
                    }

                    //对结果进行处理
                    public void handleResult(RemoveCommentByCommentIdBean result){
                        if(result.getCode() == 0){
                            //返回结果封装在data
                            if(result.isData()){
                                HryToast.makeText(context,"删除成功",Toast.LENGTH_SHORT).show();
                                callback.onResult(null);
                            }else {
                                HryToast.makeText(context,"删除失败",Toast.LENGTH_SHORT).show();
                            }

                        }else {
                            HryToast.makeText(context,result.getErrMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }
                })
        );
    }

}
