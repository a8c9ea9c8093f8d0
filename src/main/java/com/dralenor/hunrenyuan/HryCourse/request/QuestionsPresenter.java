package com.dralenor.hunrenyuan.HryCourse.request;

import android.content.Context;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.Bean.CourseBean.QuestionsBean;
import com.dralenor.hunrenyuan.View.HryToast;

import d.d_2;
import d.e_2;
import d.l.b_2;

import java.util.ArrayList;

/**
 * Loads the questions for a list of ids.
 */
public class QuestionsPresenter extends BaseModel{

    public QuestionsPresenter(Context context, b_2 subscription) {
        super(context, subscription);
    }

    /**
     * The list is passed on by reference, so changes made to it before a retry show up in the
     * retried request.
     */
    public void loadQuestions(final ArrayList<Integer> questionIds, final ResultCallback callback){
        final d_2<QuestionsBean> source = dataManager.getListQuestions(questionIds);
        subscription.a(new RequestLoader(context, source)
                .withRetry(new RequestLoader.ObservableProvider<QuestionsBean>() {
                    // Reset for each loadQuestions call, as each call builds its own provider.
                    private boolean firstCall = true;
                    @Override
                    public d_2<QuestionsBean> provide() {
                        // the first call hands out the request built above, later calls build a new one
                        if (firstCall) {
                            firstCall = false;
                            return source;
                        }
                        return dataManager.getListQuestions(questionIds);
                    }
                })
                .subscribe(new e_2<QuestionsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors never reach the callback; the toast is the only report.
                        HryToast.makeText(context,e.getMessage(),1).show();
                    }

                    @Override
                    public void onNext(QuestionsBean questionsBean) {
                        handleBean(questionsBean);
                    }

                    private void handleBean(QuestionsBean questionsBean) {
                        // A null error message means success; otherwise the message is shown
                        // instead.
                        if(questionsBean.getErrMsg() == null){
                            callback.onResult(questionsBean);
                        }else{
                            HryToast.makeText(context,questionsBean.getErrMsg(),1).show();
                        }
                    }
                }));
    }
}
