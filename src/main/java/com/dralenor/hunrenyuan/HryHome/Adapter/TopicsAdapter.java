/*
 * Lists topics to choose from, each with its name and either its post count or a create prompt. A
 * tap goes to AddTopicsActivity, so the context must be that activity. A topic with id 0 is sent
 * to insertTopic by name. Any other topic is sent to returnTopicResult with its id and name.
 */
package com.dralenor.hunrenyuan.HryHome.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.dralenor.hunrenyuan.Bean.Home.SelectTopicsBean;
import com.dralenor.hunrenyuan.Base.ViewHolderAdapter;
import com.dralenor.hunrenyuan.HryCourse.SafeClickListener;
import com.dralenor.hunrenyuan.HryHome.Activity.AddTopicsActivity;
import com.dralenor.hunrenyuan.R;

import java.util.List;

public class TopicsAdapter extends ViewHolderAdapter {
    /**
     * Topic beans in display order; the size is the row count.
     */
    private List<SelectTopicsBean.DataBean> topics;

    private class TopicsHolder extends ViewHolder {
        TextView titleText;
        TextView numberText;
    }

    public TopicsAdapter(Context context, List<SelectTopicsBean.DataBean> topics) {
        super(context);
        this.topics = topics;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_item_addtopics;
    }

    @Override
    public int getDataCount() {
        return topics.size();
    }

    @Override
    public void bindViewHolder(ViewHolder viewHolder, View convertView, final int position) {
        TopicsHolder holder = (TopicsHolder) viewHolder;
        holder.titleText.setText(topics.get(position).getTopics_name());
        // An id of 0 marks a topic that does not exist yet and can be created
        if (topics.get(position).getId() == 0) {
            // A tan colour marks the create prompt, and a grey colour below marks a post count.
            holder.numberText.setTextColor(Color.rgb(196, 172, 145));
            holder.numberText.setText("点击创建");
        } else {
            holder.numberText.setTextColor(Color.rgb(102, 102, 102));
            // The post count is followed by 篇帖子, so 12 shows as 12篇帖子.
            holder.numberText.setText(topics.get(position).getTopics_tie_num() + "篇帖子");
        }
        // The row handler decides at tap time, from the same id 0 rule, whether to create or to
        // return the topic.
        convertView.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                if (topics.get(position).getId() == 0) {
                    ((AddTopicsActivity) context).insertTopic(topics.get(position).getTopics_name());
                } else {
                    ((AddTopicsActivity) context).returnTopicResult(topics.get(position).getId(), topics.get(position).getTopics_name());
                }
            }

            // A rapid click does nothing here.
            @Override
            protected void onRapidClick() {

            }
        });

    }

    @Override
    public ViewHolder createViewHolder(View convertView) {
        // Runs once per new row view; the two text views are found here and then reused by every
        // bind.
        TopicsHolder holder = new TopicsHolder();
        holder.titleText = (TextView) convertView.findViewById(R.id.TitleText);
        holder.numberText = (TextView) convertView.findViewById(R.id.NumberText);
        return holder;
    }
}
