/*
 * Lists the replies under one comment, one line each, as nickname, a colon, then the reply text.
 * The list passed in is kept by reference. A caller that changes its contents and calls
 * notifyDataSetChanged gets the new rows, and CommentNotificationAdapter relies on this.
 */
package com.dralenor.hunrenyuan.HryHome.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dralenor.hunrenyuan.Base.ViewHolderAdapter;
import com.dralenor.hunrenyuan.Bean.Home.SelectUnreadCommentContentBean;
import com.dralenor.hunrenyuan.R;

import java.util.List;

public class CommentReplyAdapter extends ViewHolderAdapter
{

    /**
     * The same list object the owning row fills, so its current size is the row count.
     */
    private List<SelectUnreadCommentContentBean.DataBean.replyBean> replies;

    public CommentReplyAdapter(Context context, List<SelectUnreadCommentContentBean.DataBean.replyBean> replies)
    {
        super(context);
        this.replies = replies;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.home_item_comment2;
    }

    @Override
    public int getDataCount()
    {
        return replies.size();
    }

    @Override
    public void bindViewHolder(ViewHolder holder, View view, final int position)
    {
        CommentReplyViewHolder viewHolder = (CommentReplyViewHolder) holder;
        // For example, nickname "Li" and reply "ok" show as "Li:ok", with no space after the
        // colon.
        viewHolder.replyText.setText(replies.get(position).getNickname() + ":" + replies.get(position).getReply_word());
    }

    @Override
    public ViewHolder createViewHolder(View view)
    {
        CommentReplyViewHolder holder = new CommentReplyViewHolder();
        holder.replyText = (TextView) view.findViewById(R.id.ReplyText);
        return holder;
    }

    private class CommentReplyViewHolder extends ViewHolder {
        TextView replyText;
    }
}
