/*
 * Runs a multiple-choice quiz inside a dialog. The question ids arrive through the arguments
 * bundle, and onViewReady loads the questions and shows the first one. The adapter callback
 * records the chosen answer, and each press of the next button stores a correct/incorrect record
 * and moves on. After the last question it dismisses, computes the total and per-type results into
 * submitBean, and passes them to the listener. currentIndex, selectedAnswer, correctAnswer and
 * answerRecords are shared state that the click handler and the helper methods read in a fixed
 * order.
 */
package com.dralenor.hunrenyuan.HryCourse.Dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Bean.CourseBean.QuestionsBean;
import com.dralenor.hunrenyuan.Bean.HttpPostBean;
import com.dralenor.hunrenyuan.HryCourse.Adapters.SubjectAdapter;
import com.dralenor.hunrenyuan.HryCourse.request.QuestionsPresenter;
import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.View.HryToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 答题对话框，逐题作答，答完后回调答对数量和提交数据
 */
public class StepThirdDialog extends BaseDialog {
    private static final String KEY_IDS = "ids";
    /**
     * Replaced in onCreate by the list read back from the arguments bundle.
     */
    private ArrayList<Integer> ids = new ArrayList<>();
    private List<QuestionsBean.DataBeanX.DataBean> questions = new ArrayList<>();
    private TextView subjectView;
    private TextView nextView;
    /**
     * Index into questions; it becomes equal to questions.size() only after the last question has
     * been answered.
     */
    private int currentIndex = 0;
    private List<Integer> typeIds;
    private SubjectAdapter answerAdapter;
    /**
     * -1 means nothing has been chosen for the current question; it is reset after every answer so
     * each question needs a fresh pick.
     */
    private int selectedPosition = -1;
    /**
     * Set by findCorrectAnswer for the question on screen; if no answer is flagged correct, it
     * keeps the previous question's value.
     */
    private QuestionsBean.DataBeanX.DataBean.AnswerBean correctAnswer;
    private QuestionsBean.DataBeanX.DataBean.AnswerBean selectedAnswer;
    private OnAnswerFinishListener listener;
    private HttpPostBean.SubmitAnswerPostBean submitBean = new HttpPostBean.SubmitAnswerPostBean();
    private int correctCount;

    /**
     * The ids travel in the arguments bundle and are read back in onCreate rather than stored
     * directly on the instance.
     */
    public static StepThirdDialog newInstance(ArrayList<Integer> ids) {
        Bundle arguments = new Bundle();
        arguments.putIntegerArrayList(KEY_IDS, ids);
        StepThirdDialog stepThreeDialog = new StepThirdDialog();
        stepThreeDialog.setArguments(arguments);
        return stepThreeDialog;
    }

    public void setOnAnswerFinishListener(OnAnswerFinishListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_dialog_step_three;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ids = getArguments().getIntegerArrayList(KEY_IDS);
    }

    @Override
    public void bindView(BaseDialog.ViewHolder holder, BaseDialog dialog) {
        subjectView = holder.findView(R.id.tv_subject);
        nextView = holder.findView(R.id.tv_next);

        answerAdapter = new SubjectAdapter(context);
        holder.setListAdapter(R.id.lv_subject, answerAdapter);
        answerAdapter.setOnAnswerSelectedListener(new SubjectAdapter.OnAnswerSelectedListener() {
            @Override
            public void onAnswerSelected(int position, QuestionsBean.DataBeanX.DataBean.AnswerBean bean) {
                selectedPosition = position;
                selectedAnswer = bean;
            }
        });
        nextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedPosition == -1)
                    HryToast.makeText(context, "请先进行选择", Toast.LENGTH_SHORT).show();
                else {
                    // Only the position is reset here; recordAnswer still reads selectedAnswer,
                    // which still holds this question's choice.
                    selectedPosition = -1;
                    recordAnswer();

                    // For example, with 3 questions the third press raises currentIndex to 3 and
                    // ends the quiz.
                    currentIndex += 1;
                    if (currentIndex == questions.size()) {
                        // The listener is called only after the results have been computed, so it
                        // receives the final correctCount and a submitBean that already has its
                        // rate and details filled in.
                        dismiss();
                        calculateResult();

                        if (listener != null) {
                            listener.onAnswerFinish(correctCount, submitBean);
                        }
                    } else {
                        subjectView.setText(questions.get(currentIndex).getTitle());
                        answerAdapter.setData(questions.get(currentIndex).getAnswer());

                        // Must run for each new question before the next press; otherwise
                        // recordAnswer would compare against the previous question's correct
                        // answer.
                        findCorrectAnswer(questions.get(currentIndex).getAnswer());
                        if (currentIndex == questions.size() - 1) {
                            nextView.setText("完成");
                        }
                    }
                }
            }
        });
    }

    /**
     * 统计答对数量和总正确率，并生成各题型的明细
     */
    private void calculateResult() {
        // Declared as a float so the division is floating point: for example, 2 correct out of 3
        // gives about 0.667 instead of the integer result 0.
        float totalCount = questions.size();
        correctCount = 0;
        for (int i = 0; i < answerRecords.size(); i++) {
            if (answerRecords.get(i).isCorrect()) {
                correctCount++;
            }
        }
        float rate = correctCount / totalCount;
        submitBean.setRate(rate);

        submitBean.setDetails(buildDetails());
    }

    private List<HttpPostBean.SubmitAnswerPostBean.Details> buildDetails() {
        List<HttpPostBean.SubmitAnswerPostBean.Details> detailsList = new ArrayList<>();
        // One Details entry per type id, in the order the server returned them in typeIds.
        for (int i = 0; i < typeIds.size(); i++) {
            HttpPostBean.SubmitAnswerPostBean.Details details = new HttpPostBean.SubmitAnswerPostBean.Details();
            details.setTypeId(typeIds.get(i));

            // Position 0 holds an Integer and position 1 a Float; the casts below depend on that
            // order.
            List<Object> integerFloatList = countByType(typeIds.get(i));
            details.setCorrectNum((Integer) integerFloatList.get(0));
            details.setRate((Float) integerFloatList.get(1));

            detailsList.add(details);
        }
        return detailsList;
    }

    /**
     * 返回指定题型的答对数量（Integer）和正确率（Float）
     */
    private List<Object> countByType(int typeId) {
        List<Object> integerFloatList = new ArrayList<>();

        float rate = 0;

        int correctNum = 0;
        // Declared as a float so the rate is a fraction; a type id with no matching records gives
        // 0/0, which is NaN in float arithmetic.
        float totalNum = 0;
        for (int i = 0; i < answerRecords.size(); i++) {
            if (answerRecords.get(i).getTypeId() == typeId) {
                totalNum++;
                if (answerRecords.get(i).isCorrect()) {
                    correctNum++;
                }
            }
        }
        integerFloatList.add(correctNum);

        rate = correctNum / totalNum;

        integerFloatList.add(rate);

        return integerFloatList;
    }

    /**
     * One record per answered question, appended in answer order; calculateResult and countByType
     * both read it.
     */
    List<AnswerRecord> answerRecords = new ArrayList<>();

    private void recordAnswer() {
        AnswerRecord questionRecord = new AnswerRecord();

        questionRecord.setTypeId(questions.get(currentIndex).getType_id());
        // Compares the correct flags of the two answers: correctAnswer's flag is 1, so a choice
        // counts as correct whenever its own flag is also 1, even if it is a different answer
        // object.
        if (selectedAnswer.getCorrect() == correctAnswer.getCorrect()) {
            questionRecord.setCorrect(true);
        } else {
            questionRecord.setCorrect(false);
        }
        answerRecords.add(questionRecord);
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        // The load is asynchronous, so questions stays empty until this callback runs; the
        // callback assumes at least one question, since it calls get(0).
        new QuestionsPresenter(context, host).loadQuestions(ids, new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object response) {
                QuestionsBean questionsBean = (QuestionsBean) response;

                // Saved for buildDetails, which creates one detail entry per type id.
                typeIds = questionsBean.getData().getTypeIds();

                questions = questionsBean.getData().getData();
                subjectView.setText(questions.get(0).getTitle());
                answerAdapter.setData(questions.get(0).getAnswer());

                findCorrectAnswer(questions.get(0).getAnswer());
                // With a single question, the button reads 完成 from the start, because the click
                // handler only relabels it after advancing.
                if (questions.size() == 1) {
                    nextView.setText("完成");
                }
            }
        });
    }

    /**
     * 记录当前题目中标记为正确的答案
     */
    private void findCorrectAnswer(List<QuestionsBean.DataBeanX.DataBean.AnswerBean> list) {
        // The loop does not stop at the first match, so if several answers are flagged 1, the last
        // one becomes correctAnswer.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getCorrect() == 1) {
                correctAnswer = list.get(i);
            }
        }
    }

    /**
     * 答题完成回调
     */
    public interface OnAnswerFinishListener {
        /**
         * 答题完成回调
         *
         * @param correctNum 答对的题数
         * @param submitBean 提交的答题数据
         */
        void onAnswerFinish(int correctNum, HttpPostBean.SubmitAnswerPostBean submitBean);
    }

    /**
     * A non-static inner class holding one question's type id and whether the chosen answer was
     * correct.
     */
    public class AnswerRecord {
        private int typeId;
        private boolean correct;

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public boolean isCorrect() {
            return correct;
        }

        public void setCorrect(boolean correct) {
            this.correct = correct;
        }
    }

}
