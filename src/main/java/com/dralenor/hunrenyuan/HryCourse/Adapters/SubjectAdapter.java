/*
 * Shows one question's answer options as text rows with a selected or unselected icon, allowing a
 * single choice. setData swaps in a new answer list and clears the choice. A tap on an option's
 * text records its position, refreshes the rows, and reports the index and the answer bean to the
 * optional listener.
 */
package com.dralenor.hunrenyuan.HryCourse.Adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralenor.hunrenyuan.Base.ViewHolderAdapter;
import com.dralenor.hunrenyuan.Bean.CourseBean.QuestionsBean;
import com.dralenor.hunrenyuan.R;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class SubjectAdapter extends ViewHolderAdapter {
    /**
     * -1 means no answer is chosen. It is reset on every setData, so a choice never carries over
     * to a new question's options.
     */
    private int selectedPosition = -1;

    /**
     * Starts empty, so the adapter shows no rows before setData.
     */
    private List<QuestionsBean.DataBeanX.DataBean.AnswerBean> answers = new ArrayList<>();

    private OnAnswerSelectedListener listener;

    public SubjectAdapter(Context context) {
        super(context);
    }

    public void setOnAnswerSelectedListener(OnAnswerSelectedListener listener) {
        this.listener = listener;
    }

    public void setData(List<QuestionsBean.DataBeanX.DataBean.AnswerBean> answers) {
        selectedPosition = -1;
        this.answers = answers;
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_item_subject;
    }

    @Override
    public int getDataCount() {
        return answers.size();
    }

    @Override
    public void bindViewHolder(ViewHolder vh, View convertView, final int position) {
        OptionViewHolder holder = (OptionViewHolder) vh;

        holder.optionText.setText(answers.get(position).getTitle());
        // Only the chosen row gets the selected icon, and every other row is set back to the
        // unselected one, which also clears a reused row. The memory cache is skipped, so the icon
        // is loaded again on each bind.
        if (selectedPosition == position) {
            Picasso.with(context)
                    .load(R.drawable.app_image_home_course_xuanzhong)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(holder.optionImg);
        } else {
            Picasso.with(context)
                    .load(R.drawable.app_image_home_course_weixuan)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(holder.optionImg);
        }

        holder.optionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the same position as its index; for example, tapping the third
                // option reports 2 together with that option's bean.
                selectedPosition = position;
                notifyDataSetChanged();
                if (listener != null)
                    listener.onAnswerSelected(selectedPosition, answers.get(position));
            }
        });
    }

    @Override
    public ViewHolder createViewHolder(View convertView) {
        OptionViewHolder holder = new OptionViewHolder();
        holder.optionImg = (ImageView) convertView.findViewById(R.id.iv_subject);
        holder.optionText = (TextView) convertView.findViewById(R.id.tv_subject_option);
        return holder;
    }

    class OptionViewHolder extends ViewHolder {
        ImageView optionImg;
        TextView optionText;
    }

    /**
     * Called after the rows are refreshed with the new selection.
     */
    public interface OnAnswerSelectedListener {
        void onAnswerSelected(int index, QuestionsBean.DataBeanX.DataBean.AnswerBean selectAnswer);
    }
}
