/*
 * Fetches a page of comments through dataManager, using four integer values that setQueryParams
 * stores beforehand. The request runs through RequestLoader with a retry provider, and a
 * successful bean is handed to the caller's ResultCallback. A bean carrying an error message, or a
 * thrown error, ends in a long toast instead of the callback. Call setQueryParams before
 * loadComments, because loadComments reads only the stored map.
 */
package com.dralenor.hunrenyuan.HryCourse.request;

import android.content.Context;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.Bean.CourseBean.CommentListBean;
import com.dralenor.hunrenyuan.View.HryToast;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;

import rx.subscriptions.CompositeSubscription;

public class CommentListPresenter extends BaseModel{
    /**
     * This map is shared by the first request and every retry. setQueryParams writes the same four
     * keys each time, so each call replaces all earlier values.
     */
    private Map<String, Integer> queryParams = new HashMap<>();

    public CommentListPresenter(Context context, CompositeSubscription subscription) {
        super(context, subscription);
    }

    public void setQueryParams(int pageNum, int pageSize, int prodType, int id) {
        queryParams.put("pageNum", pageNum);
        queryParams.put("pageSize", pageSize);
        queryParams.put("prodType", prodType);
        queryParams.put("id", id);
    }

    public void loadComments(ResultCallback callback){
        final Observable<CommentListBean> source = dataManager.getListComment(queryParams);
        subscription.add(new RequestLoader(context, source)
                .withRetry(new RequestLoader.ObservableProvider<CommentListBean>() {
                    // Each loadComments call gets its own flag, so the request built before
                    // subscribing is handed out once.
                    private boolean firstCall = true;
                    @Override
                    public Observable<CommentListBean> provide() {
                        // the first call hands out the request built above, later calls build a new one
                        if (firstCall) {
                            firstCall = false;
                            return source;
                        }
                        // Passes the field map as it stands when this retry runs.
                        return dataManager.getListComment(queryParams);
                    }
                })
                .subscribe(new Observer<CommentListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from the request end here rather than in handleBean, and the
                        // callback is not called.
                        HryToast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(CommentListBean o) {
                        handleBean(o);
                    }

                    public void handleBean(CommentListBean bean){
                        // A null error message is the only test of success. Any non-null message
                        // is shown to the user and the bean goes no further.
                        if(bean.getErrMsg() == null){
                            callback.onResult(bean);
                        }else{
                            HryToast.makeText(context,bean.getErrMsg(),Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }
}
