/*
 * Shows a list of course comments, where each row gets the commenter's avatar, nickname, formatted
 * creation time, rating and text. The list starts empty. setComments swaps in a new list and
 * appendComments adds to the current one, and each then calls notifyDataSetChanged so the view
 * redraws. getDataCount and bindViewHolder always read whichever list is current at that moment.
 */
package com.dralenor.hunrenyuan.HryCourse.Adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dralenor.hunrenyuan.Base.ViewHolderAdapter;
import com.dralenor.hunrenyuan.Bean.CourseBean.CommentListBean;
import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.View.CircularImageView;
import com.dralenor.hunrenyuan.View.RatingBarView;
import com.dralenor.hunrenyuan.util.DateFormatter;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends ViewHolderAdapter {

    /**
     * Starts as an empty list, so getDataCount returns 0 before any data has been set.
     */
    private List<CommentListBean.DataBeanX.DataBean> comments = new ArrayList<>();

    public CommentAdapter(Context context) {
        super(context);
    }

    /**
     * Keeps the given list object itself, not a copy, so later appends go into that same list and
     * the caller sees them too.
     */
    public void setComments(List<CommentListBean.DataBeanX.DataBean> comments) {
        this.comments = comments;
        notifyDataSetChanged();
    }

    /**
     * Adds to the end of the current list: after setComments(a), a call to appendComments(b) grows
     * list a by b's entries.
     */
    public void appendComments(List<CommentListBean.DataBeanX.DataBean> comments) {
        this.comments.addAll(comments);
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_item_course_comment;
    }

    @Override
    public int getDataCount() {
        return comments.size();
    }

    @Override
    public void bindViewHolder(ViewHolder holder, View convertView, int position) {
        CommentViewHolder viewHolder = (CommentViewHolder) holder;
        CommentListBean.DataBeanX.DataBean comment = comments.get(position);
        // Both Picasso caches are skipped, so the avatar is loaded afresh on every bind rather
        // than reused from memory or disk.
        Picasso.with(context).load(comment.getHeadimg()).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(viewHolder.avatar);
        viewHolder.nameText.setText(comment.getNickname());
        viewHolder.timeText.setText(new DateFormatter().formatDate(comment.getCreateTime()));
        viewHolder.ratingBar.setEnable(false);
        viewHolder.ratingBar.setSelectedNumber(comment.getEva());
        viewHolder.contentText.setText(comment.getContent());
    }

    @Override
    public ViewHolder createViewHolder(View convertView) {
        CommentViewHolder viewHolder = new CommentViewHolder();
        viewHolder.avatar = convertView.findViewById(R.id.civ_comment_head);
        viewHolder.nameText = convertView.findViewById(R.id.tv_comment_name);
        viewHolder.timeText = convertView.findViewById(R.id.tv_comment_time);
        viewHolder.ratingBar = convertView.findViewById(R.id.rbv_comment_score);
        viewHolder.contentText = convertView.findViewById(R.id.tv_comment_content);
        return viewHolder;
    }

    private class CommentViewHolder extends ViewHolder {
        CircularImageView avatar;
        TextView nameText;
        TextView timeText;
        RatingBarView ratingBar;
        TextView contentText;
    }

}
