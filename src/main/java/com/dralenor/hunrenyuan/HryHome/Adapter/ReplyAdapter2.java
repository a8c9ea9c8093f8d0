/*
 * Lists the replies under one comment, one text line per reply, reading from the list it was
 * given. CommentAdapter2 passes in each row holder's own list and refills it in place before
 * notifying, so this adapter sees new replies without being recreated.
 */
package com.dralenor.hunrenyuan.HryHome.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dralenor.hunrenyuan.Base.ViewHolderAdapter;
import com.dralenor.hunrenyuan.Bean.Home.SelectTieDetailsBean;
import com.dralenor.hunrenyuan.R;

import java.util.List;

/**
 * 评论的回复列表适配器
 */
public class ReplyAdapter2 extends ViewHolderAdapter {
    private List<SelectTieDetailsBean.DataBean.TieCommentBean.ReplyBean> replyList;

    public ReplyAdapter2(Context context, List<SelectTieDetailsBean.DataBean.TieCommentBean.ReplyBean> replyList) {
        super(context);
        this.replyList = replyList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_item_comment2;
    }

    @Override
    public int getDataCount() {
        return replyList.size();
    }

    @Override
    public void bindViewHolder(ViewHolder viewHolder, View view, int position) {
        ReplyViewHolder holder = (ReplyViewHolder) viewHolder;
        // A state_read of 1 prints 我 as the author, which is how CommentAdapter2 marks a reply it
        // has just added locally. Otherwise the nickname is used: for example, "Lin" and "hi" give
        // "Lin:hi".
        if (replyList.get(position).getState_read() == 1) {
            holder.replyText.setText("我" + ":" + replyList.get(position).getReply_word());
        } else {
            holder.replyText.setText(replyList.get(position).getNickname() + ":" + replyList.get(position).getReply_word());
        }
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        ReplyViewHolder holder = new ReplyViewHolder();
        holder.replyText = (TextView) view.findViewById(R.id.ReplyText);
        return holder;
    }

    private class ReplyViewHolder extends ViewHolder {
        TextView replyText;
    }
}
