/*
 * Handles the comments that belong to a tie_id. loadComments pages through them. addComment,
 * replyComment, removeComment and updateCommentClick each forward a caller-built payload unchanged
 * to the matching dataManager call. Every method wraps its observable in a RequestLoader with a
 * retry provider and adds the subscription to the CompositeSubscription passed to the constructor.
 * Replies with code 0 reach the ResultCallback, while a non-zero code or a thrown error ends in an
 * HryToast. The only state kept between calls is the page counter used by loadComments.
 */
package com.dralenor.hunrenyuan.HryHome.presenter;

import android.content.Context;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.Bean.Home.AddTieCommentBean;
import com.dralenor.hunrenyuan.Bean.Home.InsertCommentReplyBean;
import com.dralenor.hunrenyuan.Bean.Home.RemoveCommentByCommentIdBean;
import com.dralenor.hunrenyuan.Bean.Home.TieCommentByTieIDBean;
import com.dralenor.hunrenyuan.Bean.Home.updateCommentClickStateBean;
import com.dralenor.hunrenyuan.View.HryToast;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;

public class CommentPresenter extends BaseModel {

    public CommentPresenter(Context context, rx.subscriptions.CompositeSubscription subscription) {
        super(context, subscription);
    }

    // next page to request
    private Integer page=1;

    /**
     * Each call builds a fresh params map from tieId and the current page, after refresh has reset
     * page to 1. Example: refresh with tieId 7 sends tie_id 7, pageNum 1, pageSize 10; a non-empty
     * reply then moves page to 2. The presenter keeps one counter for all tieIds, so a call for a
     * different tieId without refresh sends whatever page the previous tieId reached.
     */
    public void loadComments(boolean refresh, Integer tieId, ResultCallback callback) {
        if (refresh) {
            page = 1;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("tie_id", tieId);
        params.put("pageNum", page);
        params.put("pageSize", 10);
        Observable<TieCommentByTieIDBean> observable = dataManager.getTieCommentByTieID(params);
        subscription.add(
                new RequestLoader<>(context, observable)
                        .withRetry(new RequestLoader.ObservableProvider<TieCommentByTieIDBean>() {
                            // The first provide call returns the observable built above. Later
                            // calls rebuild it from the same params, so a repeated request asks
                            // for the same tie_id and pageNum.
                            private boolean first = true;
                            @Override
                            public Observable<TieCommentByTieIDBean> provide() {
                                Observable<TieCommentByTieIDBean> result;
                                if (first) {
                                    first = false;
                                    result = observable;
                                } else {
                                    result = dataManager.getTieCommentByTieID(params);
                                }
                                return result;
                            }
                        })
                        .subscribe(new Observer<TieCommentByTieIDBean>() {
                            @Override
                            public void onNext(TieCommentByTieIDBean bean) {
                                handleResult(bean);
                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // e.toString() puts the exception's class name in front of its
                                // message. The callback is not invoked, and page keeps its value.
                                HryToast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
                            }

                            public void handleResult(TieCommentByTieIDBean bean) {
                                if (bean.getCode() == 0) {
                                    // A page counts as loaded only when getData().getForList() has
                                    // entries. An empty list leaves page unchanged and produces
                                    // neither a callback nor a toast.
                                    if (bean.getData().getForList().size() > 0) {
                                        page = page + 1;
                                        callback.onResult(bean);
                                    }
                                } else {
                                    HryToast.makeText(context, bean.getErrMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }));
    }

    /**
     * data goes straight to getAddTieComment, so its shape must match what that call expects. The
     * callback gets null, so it can only signal success; it carries nothing about the new comment.
     */
    public void addComment(Object data, ResultCallback callback) {
        Observable<AddTieCommentBean> observable = dataManager.getAddTieComment(data);
        subscription.add(
                new RequestLoader<>(context, observable)
                        .withRetry(new RequestLoader.ObservableProvider<AddTieCommentBean>() {
                            // As in loadComments, the first provide call reuses the observable
                            // already built, and later calls rebuild it from the same data object.
                            private boolean first = true;
                            @Override
                            public Observable<AddTieCommentBean> provide() {
                                Observable<AddTieCommentBean> result;
                                if (first) {
                                    first = false;
                                    result = observable;
                                } else {
                                    result = dataManager.getAddTieComment(data);
                                }
                                return result;
                            }
                        })
                        .subscribe(new Observer<AddTieCommentBean>() {
                            @Override
                            public void onNext(AddTieCommentBean bean) {
                                handleResult(bean);
                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                HryToast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
                            }

                            public void handleResult(AddTieCommentBean bean) {
                                if (bean.getCode() == 0) {
                                    // There are three outcomes. Code 0 with isData true shows a
                                    // success toast, then calls back. Code 0 with isData false
                                    // shows a failure toast only. Any other code shows the
                                    // server's errMsg.
                                    if (bean.isData()) {
                                        HryToast.makeText(context, "评论成功", Toast.LENGTH_SHORT).show();
                                        callback.onResult(null);
                                    } else {
                                        HryToast.makeText(context, "评论失败", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    HryToast.makeText(context, bean.getErrMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }));
    }

    /**
     * Follows the same flow as addComment but goes through getInsertCommentReply. A success toast
     * and callback(null) happen only when code is 0 and isData is true.
     */
    public void replyComment(Object data, ResultCallback callback) {
        Observable<InsertCommentReplyBean> observable = dataManager.getInsertCommentReply(data);
        subscription.add(
                new RequestLoader<>(context, observable)
                        .withRetry(new RequestLoader.ObservableProvider<InsertCommentReplyBean>() {
                            private boolean first = true;
                            @Override
                            public Observable<InsertCommentReplyBean> provide() {
                                Observable<InsertCommentReplyBean> result;
                                if (first) {
                                    first = false;
                                    result = observable;
                                } else {
                                    result = dataManager.getInsertCommentReply(data);
                                }
                                return result;
                            }
                        })
                        .subscribe(new Observer<InsertCommentReplyBean>() {
                            @Override
                            public void onNext(InsertCommentReplyBean bean) {
                                handleResult(bean);
                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                HryToast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
                            }

                            public void handleResult(InsertCommentReplyBean bean) {
                                if (bean.getCode() == 0) {
                                    // Code 0 with isData false still counts as a refusal: it shows
                                    // a failure toast and skips the callback.
                                    if (bean.isData()) {
                                        HryToast.makeText(context, "回复成功", Toast.LENGTH_SHORT).show();
                                        callback.onResult(null);
                                    } else {
                                        HryToast.makeText(context, "回复失败", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    HryToast.makeText(context, bean.getErrMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }));
    }

    /**
     * Sends data to getRemoveCommentByCommentId. On confirmed removal the callback gets null, so
     * the caller learns only that a removal succeeded, not which item was removed.
     */
    public void removeComment(Object data, ResultCallback callback) {
        Observable<RemoveCommentByCommentIdBean> observable = dataManager.getRemoveCommentByCommentId(data);
        subscription.add(
                new RequestLoader<>(context, observable)
                        .withRetry(new RequestLoader.ObservableProvider<RemoveCommentByCommentIdBean>() {
                            private boolean first = true;
                            @Override
                            public Observable<RemoveCommentByCommentIdBean> provide() {
                                Observable<RemoveCommentByCommentIdBean> result;
                                if (first) {
                                    first = false;
                                    result = observable;
                                } else {
                                    result = dataManager.getRemoveCommentByCommentId(data);
                                }
                                return result;
                            }
                        })
                        .subscribe(new Observer<RemoveCommentByCommentIdBean>() {
                            @Override
                            public void onNext(RemoveCommentByCommentIdBean bean) {
                                handleResult(bean);
                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                HryToast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
                            }

                            public void handleResult(RemoveCommentByCommentIdBean bean) {
                                if (bean.getCode() == 0) {
                                    // The callback runs only when code is 0 and isData is true.
                                    // Both failure paths end in a toast alone.
                                    if (bean.isData()) {
                                        HryToast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                                        callback.onResult(null);
                                    } else {
                                        HryToast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    HryToast.makeText(context, bean.getErrMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }));
    }

    /**
     * Forwards data to getupdateCommentClickState. The result handling matches the other write
     * methods: callback(null) follows a success toast only when code is 0 and isData is true.
     */
    public void updateCommentClick(Object data, ResultCallback callback) {
        Observable<updateCommentClickStateBean> observable = dataManager.getupdateCommentClickState(data);
        subscription.add(
                new RequestLoader<>(context, observable)
                        .withRetry(new RequestLoader.ObservableProvider<updateCommentClickStateBean>() {
                            private boolean first = true;
                            @Override
                            public Observable<updateCommentClickStateBean> provide() {
                                Observable<updateCommentClickStateBean> result;
                                if (first) {
                                    first = false;
                                    result = observable;
                                } else {
                                    result = dataManager.getupdateCommentClickState(data);
                                }
                                return result;
                            }
                        })
                        .subscribe(new Observer<updateCommentClickStateBean>() {
                            @Override
                            public void onNext(updateCommentClickStateBean bean) {
                                handleResult(bean);
                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                HryToast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
                            }

                            public void handleResult(updateCommentClickStateBean bean) {
                                if (bean.getCode() == 0) {
                                    // When isData is false the request still completed, but the
                                    // server refused the change, so only the failure toast
                                    // appears.
                                    if (bean.isData()) {
                                        HryToast.makeText(context, "操作成功", Toast.LENGTH_SHORT).show();
                                        callback.onResult(null);
                                    } else {
                                        HryToast.makeText(context, "操作失败", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    HryToast.makeText(context, bean.getErrMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }));

    }
}
