/*
 * Binds each comment of a post into a row with avatar, name, time, text, like count and a nested
 * list of replies, and turns taps into requests made through the hosting PostDetailsActivity. Each
 * row holder owns a reply list and a ReplyAdapter2 bound to that list, and the list is refilled on
 * every bind. Request callbacks change the captured comment bean first and then rebind the rows,
 * so the shown state comes from the beans and not from the views. The context must be a
 * PostDetailsActivity, because the click handlers cast it to send like, delete and reply requests.
 */
package com.dralenor.hunrenyuan.HryHome.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.ViewHolderAdapter;
import com.dralenor.hunrenyuan.Bean.Home.SelectTieDetailsBean;
import com.dralenor.hunrenyuan.HryHome.Activity.PostDetailsActivity;
import com.dralenor.hunrenyuan.HryHome.dialogs.ReplyDialog;
import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.image.FillViewTransformation;
import com.dralenor.hunrenyuan.util.DateFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评论适配器
 */
public class CommentAdapter2 extends ViewHolderAdapter {
    /**
     * Backing data, shared with the caller by reference. Deletions and locally added replies
     * change it in place, and getDataCount reads its size, so it must not be null.
     */
    private List<SelectTieDetailsBean.DataBean.TieCommentBean> commentList;

    /**
     * The context must be a PostDetailsActivity. Every click handler casts it to call
     * updateCommentClick, removeComment or replyComment, so any other context fails on the first
     * tap.
     */
    public CommentAdapter2(Context context, List<SelectTieDetailsBean.DataBean.TieCommentBean> commentList) {
        super(context);
        this.commentList = commentList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_item_comment;
    }

    @Override
    public int getDataCount() {
        // The row count follows the live list size, so a removal followed by notifyDataSetChanged
        // shrinks the list by one row.
        return commentList.size();
    }

    @Override
    public void bindViewHolder(ViewHolder viewHolder, View view, final int position) {
        // The cast holds because createViewHolder in this class builds only CommentViewHolder
        // instances.
        final CommentViewHolder holder = (CommentViewHolder) viewHolder;
        // The callbacks below work on this comment, not on the position, which a removal may
        // shift before they arrive.
        final SelectTieDetailsBean.DataBean.TieCommentBean comment = commentList.get(position);
        // An empty avatar URL skips the load; a null path cancels the view's pending load and
        // shows the default avatar.
        if (!"".equals(commentList.get(position).getHeadimg())) {
            com.squareup.picasso.Picasso.with(context)
                    .load(commentList.get(position).getHeadimg())
                    .placeholder(R.drawable.app_image_home_me_touxiang)
                    .error(R.drawable.app_image_home_me_touxiang)
                    .transform(new FillViewTransformation(holder.avatarImg))
                    .into(holder.avatarImg);

        } else {
            com.squareup.picasso.Picasso.with(context).load((String) null).placeholder(R.drawable.app_image_home_me_touxiang).into(holder.avatarImg);
        }
        holder.nameText.setText(commentList.get(position).getNickname());
        // A new DateFormatter is built on each bind to turn the comment's create time into display
        // text.
        holder.timeText.setText(new DateFormatter().formatDateTime(commentList.get(position).getCreateTime()));
        // A state of 1 labels the action 删除 and makes a tap delete the comment. Any other value
        // labels it 回复 and makes a tap open the reply dialog. The click handler below tests the
        // same field, so the label and the action stay matched.
        if (commentList.get(position).getState() == 1) {
            holder.replyText.setText("删除");
        } else {
            holder.replyText.setText("回复");
        }
        // The holder's list is the exact one ReplyAdapter2 holds. It is emptied and refilled in
        // place because assigning a new list would leave the nested adapter on the old one.
        holder.replies.clear();
        if (commentList.get(position).getReply() != null) {
            holder.replies.addAll(commentList.get(position).getReply());
        }
        // Tells the nested list that its data changed. Without this call a reused holder would
        // keep showing the previous comment's replies.
        holder.replyAdapter.notifyDataSetChanged();
        holder.contentText.setText(commentList.get(position).getComment_word());
        holder.likeCountText.setText(commentList.get(position).getClickprise_num() + "");
        // A click state of 0 shows the empty thumb and any other value shows the filled one. The
        // like tap below reads the same field to choose between liking and unliking.
        if (commentList.get(position).getClick_state() == 0) {
            holder.likeImg.setBackgroundResource(R.drawable.app_image_home_community_zan_kong);
        } else {
            holder.likeImg.setBackgroundResource(R.drawable.app_image_home_community_zan_quan);
        }
        //点赞
        holder.likeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the like. A state of 0 sends click_state 1 and any other state sends -1.
                // The bean changes only after the callback: a count of 4 with state 0 becomes 5
                // with state 1, and a second tap sends -1 and brings it back to 4 with state 0.
                if (commentList.get(position).getClick_state() == 0) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("comment_id", commentList.get(position).getId());
                    map.put("click_state", 1);
                    ((PostDetailsActivity) context).updateCommentClick(map, new BaseModel.ResultCallback() {
                        @Override
                        public void onResult(Object o) {
                            comment.setClick_state(1);
                            comment.setClickprise_num(comment.getClickprise_num() + 1);
                            // The count text is set at once. The rebind that follows also swaps
                            // the thumb icon, using the updated state.
                            holder.likeCountText.setText(comment.getClickprise_num() + "");
                            notifyDataSetChanged();
                        }
                    });
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("comment_id", commentList.get(position).getId());
                    map.put("click_state", -1);
                    ((PostDetailsActivity) context).updateCommentClick(map, new BaseModel.ResultCallback() {
                        @Override
                        public void onResult(Object o) {
                            comment.setClick_state(0);
                            comment.setClickprise_num(comment.getClickprise_num() - 1);
                            holder.likeCountText.setText(comment.getClickprise_num() + "");
                            notifyDataSetChanged();
                        }
                    });
                }
            }
        });
        //删除或回复
        holder.replyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the state again at tap time to choose between delete and reply, so the
                // action matches the label set during bind.
                if (commentList.get(position).getState() == 1) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", commentList.get(position).getId());
                    map.put("tie_id", commentList.get(position).getTie_id());
                    ((PostDetailsActivity) context).removeComment(map, new BaseModel.ResultCallback() {
                        @Override
                        public void onResult(Object o) {
                            // Removes this comment, wherever it now is, once the delete request
                            // calls back, then rebinds the rows.
                            commentList.remove(comment);
                            notifyDataSetChanged();
                        }
                    });
                } else {
                    // On submit, sends comment_id and the text. After the callback, a local reply
                    // is appended to the comment's own reply list and the rows are bound again, so
                    // it shows without reloading.
                    new ReplyDialog(context, new ReplyDialog.OnReplySubmitListener() {
                        @Override
                        public void onReplySubmitted(final String replyWord) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("comment_id", commentList.get(position).getId());
                            map.put("reply_word", replyWord);
                            ((PostDetailsActivity) context).replyComment(map, new BaseModel.ResultCallback() {
                                @Override
                                public void onResult(Object o) {
                                    SelectTieDetailsBean.DataBean.TieCommentBean.ReplyBean replyBean = new SelectTieDetailsBean.DataBean.TieCommentBean.ReplyBean();
                                    // An empty nickname with state_read 1 makes ReplyAdapter2
                                    // prefix the text with 我 instead of a name, so the local reply
                                    // shows as the user's own.
                                    replyBean.setNickname("");
                                    replyBean.setState_read(1);
                                    replyBean.setReply_word(replyWord);
                                    // A comment with no replies can have a null reply list, so a
                                    // list is created before adding. On the rebind, the bind step
                                    // copies this list into the holder's list.
                                    if (comment.getReply() == null) {
                                        comment.setReply(new ArrayList<SelectTieDetailsBean.DataBean.TieCommentBean.ReplyBean>());
                                    }
                                    comment.getReply().add(replyBean);
                                    notifyDataSetChanged();
                                }
                            });
                        }
                    }).show();
                }
            }
        });
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        // Builds one holder per inflated row view and looks up each widget once by its id.
        CommentViewHolder holder = new CommentViewHolder();
        holder.avatarImg = (ImageView) view.findViewById(R.id.UserImg);
        holder.nameText = (TextView) view.findViewById(R.id.UserNameText);
        holder.timeText = (TextView) view.findViewById(R.id.TimeText);
        holder.replyText = (TextView) view.findViewById(R.id.ReplyView);
        holder.likeCountText = (TextView) view.findViewById(R.id.FabulousText);
        holder.likeImg = (ImageView) view.findViewById(R.id.FabulousImg);
        holder.contentText = (TextView) view.findViewById(R.id.CententText);
        holder.replyListView = (ListView) view.findViewById(R.id.listview);
        // Each holder gets its own reply list and nested adapter. Both start empty here and are
        // filled on every bind.
        holder.replies = new ArrayList<>();
        holder.replyAdapter = new ReplyAdapter2(context, holder.replies);
        holder.replyListView.setAdapter(holder.replyAdapter);
        holder.likeView = view.findViewById(R.id.FabulousView);
        return holder;
    }

    private class CommentViewHolder extends ViewHolder {
        ImageView avatarImg;
        TextView nameText;
        TextView timeText;
        TextView replyText;
        TextView likeCountText;
        ImageView likeImg;
        TextView contentText;
        View likeView;
        ListView replyListView;
        List<SelectTieDetailsBean.DataBean.TieCommentBean.ReplyBean> replies;
        ReplyAdapter2 replyAdapter;
    }
}
