/*
 * Loads questions for a list of ids through getListQuestions and RequestLoader, with a retry
 * provider that calls getListQuestions again with the same list. The QuestionsBean goes to the
 * callback when its error message is null; a bean error or a thrown error is shown as a long
 * toast.
 */
package com.dralenor.hunrenyuan.HryCourse.request;

import android.content.Context;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.Bean.CourseBean.QuestionsBean;
import com.dralenor.hunrenyuan.View.HryToast;

import java.util.ArrayList;

import rx.Observable;
import rx.Observer;

import rx.subscriptions.CompositeSubscription;

public class QuestionsPresenter extends BaseModel{

    public QuestionsPresenter(Context context, CompositeSubscription subscription) {
        super(context, subscription);
    }

    /**
     * The list is captured by reference, so the first attempt and every retry receive the same
     * list object.
     */
    public void loadQuestions(final ArrayList<Integer> questionIds, final ResultCallback callback){
        final Observable<QuestionsBean> source = dataManager.getListQuestions(questionIds);
        subscription.add(new RequestLoader(context, source)
                .withRetry(new RequestLoader.ObservableProvider<QuestionsBean>() {
                    // Each loadQuestions call has its own flag, so its prebuilt source is used for
                    // the first attempt only.
                    private boolean firstCall = true;
                    @Override
                    public Observable<QuestionsBean> provide() {
                        // the first call hands out the request built above, later calls build a new one
                        if (firstCall) {
                            firstCall = false;
                            return source;
                        }
                        return dataManager.getListQuestions(questionIds);
                    }
                })
                .subscribe(new Observer<QuestionsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // For thrown errors only the message appears, and the callback is not
                        // called.
                        HryToast.makeText(context,e.getMessage(),Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(QuestionsBean questionsBean) {
                        handleBean(questionsBean);
                    }

                    private void handleBean(QuestionsBean questionsBean) {
                        // A non-null error message stops the bean from reaching the callback.
                        if(questionsBean.getErrMsg() == null){
                            callback.onResult(questionsBean);
                        }else{
                            HryToast.makeText(context,questionsBean.getErrMsg(),Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }
}
