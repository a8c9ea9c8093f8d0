/*
 * Ranked topic list: each row shows a 1-based rank, the topic name with a "#" prefix and its post
 * count followed by "篇帖子". The rank's color depends only on the row position. Clicking a row opens
 * TopicPostsActivity with the topic id and the same title and count text the row shows.
 * createViewHolder finds the three text views, and bindViewHolder fills them in.
 */
package com.dralenor.hunrenyuan.HryHome.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dralenor.hunrenyuan.Base.ViewHolderAdapter;
import com.dralenor.hunrenyuan.Bean.Home.AllTopicsAndTieNumBean.DataBean.ForListBean;
import com.dralenor.hunrenyuan.HryHome.Activity.TopicPostsActivity;
import com.dralenor.hunrenyuan.R;

import java.util.List;

public class TopicOfConversationAdapter extends ViewHolderAdapter {

    /**
     * Held by reference; the list's order sets the displayed rank.
     */
    private List<ForListBean> topics;

    public TopicOfConversationAdapter(Context mContext, List<ForListBean> topics) {
        super(mContext);
        this.topics = topics;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_item_community_topic_of_conversation;
    }

    @Override
    public int getDataCount() {
        return topics.size();
    }

    @Override
    public void bindViewHolder(ViewHolder holder, View convertView, final int position) {

        final TopicViewHolder viewHolder = (TopicViewHolder) holder;

        // Positions 0 to 2 (ranks 1 to 3) get Community_TextColor5, and every later row gets
        // Community_TextColor4. For example, position 2 shows "3" in color 5, and position 3 shows
        // "4" in color 4.
        if (position > 2) {
            viewHolder.indexText.setTextColor(context.getResources().getColor(R.color.Community_TextColor4));
        } else {
            viewHolder.indexText.setTextColor(context.getResources().getColor(R.color.Community_TextColor5));
        }
        // Appending "" makes the rank text. Passing an int to setText would be read as a resource
        // id.
        viewHolder.indexText.setText((position + 1) + "");
        viewHolder.titleText.setText("#" + topics.get(position).getTopics_name());
        viewHolder.numberText.setText(topics.get(position).getTopics_tie_num() + "篇帖子");

        // The listener is reset on each bind so a reused row opens its current topic.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TopicPostsActivity.class);
                // The id is sent as a String, and the extras repeat the "#" title and "篇帖子" count
                // built for the row.
                intent.putExtra("topics_id", topics.get(position).getId() + "");
                intent.putExtra("Title", "#" + topics.get(position).getTopics_name() + "");
                intent.putExtra("Topics_tie_num", topics.get(position).getTopics_tie_num()+"篇帖子");
                context.startActivity(intent);
            }
        });

    }

    @Override
    public ViewHolder createViewHolder(View view) {

        TopicViewHolder viewHolder = new TopicViewHolder();
        // The rank is shown in the view with id IdText.
        viewHolder.indexText = (TextView) view.findViewById(R.id.IdText);
        viewHolder.titleText = (TextView) view.findViewById(R.id.TitleText);
        viewHolder.numberText = (TextView) view.findViewById(R.id.NumberText);

        return viewHolder;
    }

    private class TopicViewHolder extends ViewHolder {

        private TextView indexText;
        private TextView titleText;
        private TextView numberText;
    }
}
