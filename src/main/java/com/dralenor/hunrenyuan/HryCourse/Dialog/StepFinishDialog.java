/*
 * Shows the result of a practice round: the number of correct answers and the correct rate, with
 * the rate coloured inside the message. Both values go into the arguments bundle in newInstance
 * and are read back in onCreate, which runs before bindView formats them.
 */
package com.dralenor.hunrenyuan.HryCourse.Dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.dralenor.hunrenyuan.R;

import java.text.DecimalFormat;

/**
 * 本次练习正确题目、比例
 */
public class StepFinishDialog extends BaseDialog {
    private static final String ARG_CORRECT = "correct";
    private static final String ARG_RATE = "rate";
    private int correct;
    /**
     * A fraction, not a percentage: bindView multiplies it by 100.
     */
    private float rate;

    public static StepFinishDialog newInstance(int correct, float rate) {
        StepFinishDialog dialog = new StepFinishDialog();
        Bundle args = new Bundle();
        args.putInt(ARG_CORRECT, correct);
        args.putFloat(ARG_RATE, rate);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_dialog_step_finish;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        correct = getArguments().getInt(ARG_CORRECT);
        rate = getArguments().getFloat(ARG_RATE);
    }

    @Override
    public void bindView(ViewHolder holder, BaseDialog dialog) {
        // Two decimals: 0.756 shows as "75.60%" and no right answer as "0.00%".
        DecimalFormat df = new DecimalFormat("0.00");
        String rateValue = df.format(rate * 100) + "%";
        // The format string takes the count first, then the percentage text.
        String content = String.format(getResources().getString(R.string.finish_answer_tip), correct, rateValue);
        // Colours the first place the percentage text appears, over exactly its length; for a rate
        // of 0.5 the coloured text is "50.00%".
        int index = content.indexOf(rateValue);
        SpannableStringBuilder ssb = new SpannableStringBuilder(content);
        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.home_dialog_tv_finish)), index, index + rateValue.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ((TextView) holder.findView(R.id.tv_content)).setText(ssb);
        holder.setOnClick(R.id.tv_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
