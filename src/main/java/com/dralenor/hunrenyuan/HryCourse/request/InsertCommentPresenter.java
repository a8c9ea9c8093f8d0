/*
 * Submits a comment through insertComment using prodId, prodType, content and eva, all stored by
 * setQueryParams. The request is sent through RequestLoader with retries. The returned boolean
 * bean goes to the callback when its error message is null; otherwise the message is toasted.
 * setQueryParams has to run before insertComment, which reads only the stored map.
 */
package com.dralenor.hunrenyuan.HryCourse.request;

import android.content.Context;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.Bean.CourseBean.BackBooleanBean;
import com.dralenor.hunrenyuan.View.HryToast;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;

import rx.subscriptions.CompositeSubscription;

public class InsertCommentPresenter extends BaseModel{

    /**
     * This field is shared by the first request and all retries of every insertComment call.
     * setQueryParams overwrites the four keys together.
     */
    private Map<String, Object> queryParams = new HashMap<>();

    public InsertCommentPresenter(Context context, CompositeSubscription subscription) {
        super(context, subscription);
    }

    public void setQueryParams(int prodId, int prodType, String content, int eva) {
        queryParams.put("prodId",prodId);
        queryParams.put("prodType",prodType);
        // content is stored as given, including null, since HashMap accepts a null value.
        queryParams.put("content",content);
        queryParams.put("eva", eva);
    }

    public void insertComment(final ResultCallback callback){
        final Observable<BackBooleanBean> source = dataManager.insertComment(queryParams);
        subscription.add(new RequestLoader(context,source)
                .withRetry(new RequestLoader.ObservableProvider<BackBooleanBean>() {
                    // The flag is held per call, so the prebuilt source is used for the first
                    // attempt only.
                    private boolean firstCall = true;
                    @Override
                    public Observable<BackBooleanBean> provide() {
                        // the first call hands out the request built above, later calls build a new one
                        if (firstCall) {
                            firstCall = false;
                            return source;
                        }
                        // Reads the field map at retry time, so the retry carries whatever
                        // setQueryParams last stored.
                        return dataManager.insertComment(queryParams);
                    }
                })
                .subscribe(new Observer<BackBooleanBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors thrown by the request skip the callback and only show their
                        // message.
                        HryToast.makeText(context,e.getMessage(),Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(BackBooleanBean backBooleanBean) {
                        handleBean(backBooleanBean);
                    }

                    private void handleBean(BackBooleanBean backBooleanBean) {
                        // Success means a null error message; anything else is shown and dropped.
                        if(backBooleanBean.getErrMsg() == null){
                            callback.onResult(backBooleanBean);
                        }else{
                            HryToast.makeText(context,backBooleanBean.getErrMsg(),Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }
}
