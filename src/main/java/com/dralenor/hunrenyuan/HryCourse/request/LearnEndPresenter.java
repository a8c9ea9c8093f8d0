/*
 * Sends an endLearn request using six values stored by setQueryParams: classId, sectionId,
 * videoPro, learnDur, isFree and prodType. The request runs through RequestLoader with a retry
 * provider that rebuilds it from the same field map. The returned boolean bean goes to the
 * callback when its error message is null; otherwise, or on a thrown error, a long toast shows the
 * message.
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

public class LearnEndPresenter extends BaseModel {

    /**
     * Values are stored as Object because isFree is a boolean while the other five are ints.
     */
    private Map<String, Object> queryParams = new HashMap<>();

    public LearnEndPresenter(Context context, CompositeSubscription subscription) {
        super(context, subscription);
    }

    /**
     * All six keys are overwritten on each call, so nothing from an earlier call survives. This
     * must run before submitEndLearn.
     */
    public void setQueryParams(int classId, int sectionId, int videoPro, int learnDur, boolean isFree, int prodType) {
        queryParams.put("classId",classId);
        queryParams.put("sectionId",sectionId);
        queryParams.put("videoPro",videoPro);
        queryParams.put("learnDur",learnDur);
        queryParams.put("isFree",isFree);
        queryParams.put("prodType",prodType);
    }

    /**
     * Reads only the field map, so an unset map means an empty request.
     */
    public void  submitEndLearn(ResultCallback callback){
        final Observable<BackBooleanBean> source = dataManager.endLearn(queryParams);
        subscription.add(new RequestLoader(context,source)
                .withRetry(new RequestLoader.ObservableProvider<BackBooleanBean>() {
                    // Each submitEndLearn call has its own flag, so its prebuilt source is used
                    // once.
                    private boolean firstCall = true;
                    @Override
                    public Observable<BackBooleanBean> provide() {
                        // the first call hands out the request built above, later calls build a new one
                        if (firstCall) {
                            firstCall = false;
                            return source;
                        }
                        // The retry passes the field map with whatever setQueryParams last stored.
                        return dataManager.endLearn(queryParams);
                    }
                })
                .subscribe(new Observer<BackBooleanBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The callback is skipped for thrown errors.
                        HryToast.makeText(context,e.getMessage(),Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(BackBooleanBean backBooleanBean) {
                        handleBean(backBooleanBean);
                    }

                    private void handleBean(BackBooleanBean backBooleanBean) {
                        // Success is a null error message; any other message is toasted and the
                        // bean is dropped.
                        if(backBooleanBean.getErrMsg() == null){
                            callback.onResult(backBooleanBean);
                        }else{
                            HryToast.makeText(context,backBooleanBean.getErrMsg(),Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }
}
