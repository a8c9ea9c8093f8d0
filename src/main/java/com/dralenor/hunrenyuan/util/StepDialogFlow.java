/*
 * Chains the learning-profile dialogs through callbacks. Each step's listener opens the next
 * dialog or sends a request, and each request's result callback moves the flow on. Every dialog
 * and request uses the host passed to setHost, so setHost must come before show. setCallback may
 * come after show, because finish reads the field only when the flow ends.
 */
package com.dralenor.hunrenyuan.util;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.FragmentManager;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Bean.HttpPostBean;
import com.dralenor.hunrenyuan.HryCourse.Dialog.StepFinishDialog;
import com.dralenor.hunrenyuan.HryCourse.Dialog.StepOneDialog;
import com.dralenor.hunrenyuan.HryCourse.Dialog.StepThirdDialog;
import com.dralenor.hunrenyuan.HryCourse.Dialog.StepTwoDialog;
import com.dralenor.hunrenyuan.HryCourse.request.AnswerSubmitPresenter;
import com.dralenor.hunrenyuan.HryCourse.request.ChooseDirectionRequest;

import java.util.ArrayList;

import rx.subscriptions.CompositeSubscription;

/**
 * 学习档案：关注方向 → 身份 → 答题 → 结果。The directions and identity are saved once the identity
 * is picked. The quiz follows only when direction 1 is among the picks; otherwise the flow ends
 * there. The callback runs when the flow has saved everything; cancelling step one ends it
 * without a call.
 */
public class StepDialogFlow {
    /**
     * The identity codes, in the order StepTwoDialog lists the identities.
     */
    private static final int[] IDENTITY_TYPES = new int[]{1, 2, 4};
    private Context context;
    private CompositeSubscription host;
    private FragmentManager fragmentManager;
    private StepCallback callback;

    public interface StepCallback {
        void onFinished();
    }

    /**
     * The constructor is private, and getInstance returns a new flow on every call. So each flow
     * keeps its own fragment manager and callback.
     */
    private StepDialogFlow(Context context) {
        this.context = context;
    }

    public static StepDialogFlow getInstance(Context context) {
        return new StepDialogFlow(context);
    }

    /**
     * The subscriptions the dialogs' requests join.
     */
    public StepDialogFlow setHost(CompositeSubscription host) {
        this.host = host;
        return this;
    }

    public StepDialogFlow show(Resources resources, FragmentManager fragmentManager) {
        // The fragment manager is kept for the later steps, which open their dialogs on it.
        this.fragmentManager = fragmentManager;
        StepOneDialog stepOneDialog = StepOneDialog.newInstance();
        stepOneDialog.setOnConfirmListener(new StepOneDialog.OnDirectionConfirmListener() {
            @Override
            public void onConfirm(ArrayList<Integer> selectedIds, boolean hasDirectionOne) {
                showStepTwo(selectedIds, hasDirectionOne);
            }
        });
        stepOneDialog.setHost(host).showDialog(fragmentManager);
        return this;
    }

    public StepDialogFlow setCallback(StepCallback callback) {
        this.callback = callback;
        return this;
    }

    private void showStepTwo(final ArrayList<Integer> ids, final boolean withQuiz) {
        StepTwoDialog stepTwoDialog = StepTwoDialog.newInstance(withQuiz);
        stepTwoDialog.setOnIdentitySelectedListener(new StepTwoDialog.OnIdentitySelectedListener() {
            @Override
            public void onIdentitySelected(int position) {
                // The list position maps to an identity code: 0 gives 1, 1 gives 2, 2 gives 4. The
                // request sends that code together with the direction ids from step one.
                new ChooseDirectionRequest(context, host).chooseDirection(IDENTITY_TYPES[position], ids, new BaseModel.ResultCallback() {
                    @Override
                    public void onResult(Object result) {
                        // The branch follows the flag step one reported, which was also passed to
                        // StepTwoDialog.
                        if (withQuiz) {
                            showStepThird(ids);
                        } else {
                            finish();
                        }
                    }
                });
            }
        });
        stepTwoDialog.setHost(host).showDialog(fragmentManager);
    }

    private void showStepThird(ArrayList<Integer> ids) {
        StepThirdDialog stepThirdDialog = StepThirdDialog.newInstance(ids);
        stepThirdDialog.setOnAnswerFinishListener(new StepThirdDialog.OnAnswerFinishListener() {
            @Override
            public void onAnswerFinish(final int correctNum, final HttpPostBean.SubmitAnswerPostBean submitBean) {
                new AnswerSubmitPresenter(context, host).submitAnswer(submitBean, new BaseModel.ResultCallback() {
                    @Override
                    public void onResult(Object result) {
                        // The result dialog shows the correct count and the rate from the
                        // submitted bean. The callback runs right after this dialog opens, not
                        // when it closes.
                        StepFinishDialog.newInstance(correctNum, submitBean.getRate()).setHost(host).showDialog(fragmentManager);
                        finish();
                    }
                });
            }
        });
        stepThirdDialog.setHost(host).showDialog(fragmentManager);
    }

    private void finish() {
        // A null callback is allowed; the flow then ends silently.
        if (callback != null) {
            callback.onFinished();
        }
    }
}
