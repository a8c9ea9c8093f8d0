package com.dralenor.hunrenyuan.HryCourse.request;

import android.content.Context;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.Bean.CourseBean.LearnCenterBean;
import com.dralenor.hunrenyuan.View.HryToast;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;

import rx.subscriptions.CompositeSubscription;

/**
 * Loads one page of the learning center list.
 */
public class LearnCenterPresenter extends BaseModel{
    /**
     * Field reused across calls; both keys are overwritten on each loadLearnCenter call, so no
     * stale value remains. Each call sends and retries its own copy.
     */
    private Map<String, Integer> queryParams = new HashMap<>();

    public LearnCenterPresenter(Context context, CompositeSubscription subscription) {
        super(context, subscription);
    }

    public void loadLearnCenter(int pageNum, int pageSize, final ResultCallback callback){
        queryParams.put("pageNum", pageNum);
        queryParams.put("pageSize", pageSize);
        final Map<String, Integer> sent = new HashMap<>(queryParams);
        final Observable<LearnCenterBean> source = dataManager.getLearnCenter(sent);
        subscription.add(new RequestLoader(context, source)
                .withRetry(new RequestLoader.ObservableProvider<LearnCenterBean>() {
                    // One flag per loadLearnCenter call.
                    private boolean firstCall = true;
                    @Override
                    public Observable<LearnCenterBean> provide() {
                        // the first call hands out the request built above, later calls build a new one
                        if (firstCall) {
                            firstCall = false;
                            return source;
                        }
                        // Resends this call's copy, so a later loadLearnCenter call that changes
                        // pageNum does not change what this retry sends.
                        return dataManager.getLearnCenter(sent);
                    }
                })
                .subscribe(new Observer<LearnCenterBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The callback is skipped on error; only the toast shows it.
                        HryToast.makeText(context,e.getMessage(),Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(LearnCenterBean learnCenterBean) {
                        handleBean(learnCenterBean);
                    }

                    private void handleBean(LearnCenterBean learnCenterBean) {
                        // A null error message means success.
                        if(learnCenterBean.getErrMsg() == null){
                            callback.onResult(learnCenterBean);
                        }else{
                            HryToast.makeText(context,learnCenterBean.getErrMsg(),Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }
}
