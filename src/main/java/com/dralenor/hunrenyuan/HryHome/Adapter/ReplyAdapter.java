/*
 * Renders each reply under a comment as a single line of text, "nickname:text" or "我:text" for the
 * current user's own replies. Within CommentAdapter, its list is the one held by the row's holder,
 * which is refilled on every bind before this adapter is notified.
 */
package com.dralenor.hunrenyuan.HryHome.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dralenor.hunrenyuan.Base.ViewHolderAdapter;
import com.dralenor.hunrenyuan.Bean.Home.TieCommentByTieIDBean;
import com.dralenor.hunrenyuan.R;

import java.util.List;

/**
 * Binds one reply per row from the list passed in.
 */
public class ReplyAdapter extends ViewHolderAdapter {
    private class ReplyHolder extends ViewHolder{
        TextView replyText;
    }
    /**
     * The list is kept by reference, so the owner can change its contents and then notify this
     * adapter.
     */
    private List<TieCommentByTieIDBean.DataBean.ForListBean.ReplyBean> replies;

    public ReplyAdapter(Context context, List<TieCommentByTieIDBean.DataBean.ForListBean.ReplyBean> replies){
        super(context);
        this.replies = replies;
    }
    @Override
    public int getLayoutId() {
        return R.layout.home_item_comment2;
    }

    @Override
    public int getDataCount() {
        return replies.size();
    }

    @Override
    public void bindViewHolder(ViewHolderAdapter.ViewHolder viewHolder, View convertView, final int position) {
        ReplyHolder holder = (ReplyHolder)viewHolder;
        // State_read 1 marks a reply written by the current user
        if(replies.get(position).getState_read() == 1){
            // For example, a reply_word of "好" shows as "我:好"; the nickname is not used.
            holder.replyText.setText("我:"+replies.get(position).getReply_word());
        }else {
            // For example, nickname "A" and reply_word "好" show as "A:好".
            holder.replyText.setText(replies.get(position).getNickname()+":"+replies.get(position).getReply_word());
        }
    }

    @Override
    public ViewHolderAdapter.ViewHolder createViewHolder(View convertView) {
        ReplyHolder holder = new ReplyHolder();
        holder.replyText = (TextView)convertView.findViewById(R.id.ReplyText);
        return holder;
    }
}
