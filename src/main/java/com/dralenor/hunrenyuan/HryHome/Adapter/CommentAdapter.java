/*
 * Lists the comments on a post, each with an avatar, a nickname, a formatted time, the comment
 * text, a like count and icon, and a nested list of replies. Every holder owns its own reply list
 * and ReplyAdapter; each bind empties that list and refills it from the comment bean. Liking,
 * deleting and replying all go through CommentActivity, so the context must be that activity. When
 * an action's callback arrives, it updates the captured comment bean and calls
 * notifyDataSetChanged, so the next bind shows the change.
 */
package com.dralenor.hunrenyuan.HryHome.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.ViewHolderAdapter;
import com.dralenor.hunrenyuan.Bean.Home.TieCommentByTieIDBean;
import com.dralenor.hunrenyuan.HryHome.Activity.CommentActivity;
import com.dralenor.hunrenyuan.HryHome.dialogs.ReplyDialog;
import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.util.DateFormatter;
import com.dralenor.hunrenyuan.image.FillViewTransformation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Binds one comment per row and nests a reply list inside each row.
 */
public class CommentAdapter extends ViewHolderAdapter{
    /**
     * Besides its views, each holder carries the data list and adapter for its nested replies.
     */
    private class CommentHolder extends ViewHolderAdapter.ViewHolder{
        ImageView userImage;
        TextView userName;
        TextView timeText;
        TextView replyView;
        TextView fabulousCount;
        ImageView fabulousImg;
        TextView contentText;
        ListView replyListView;
        View fabulousView;

        /**
         * Created once per holder and shared with replyAdapter; it is refilled on every bind, so
         * it holds copies of the reply references, not the comment's own list.
         */
        List<TieCommentByTieIDBean.DataBean.ForListBean.ReplyBean> replies;
        ReplyAdapter replyAdapter;
    }
    /**
     * Comment beans in display order; deletes remove from this list directly.
     */
    private List<TieCommentByTieIDBean.DataBean.ForListBean> comments;

    public CommentAdapter(Context context, List<TieCommentByTieIDBean.DataBean.ForListBean> comments){
        super(context);
        this.comments = comments;
    }
    @Override
    public int getLayoutId() {
        return R.layout.home_item_comment;
    }

    @Override
    public int getDataCount() {
        return comments.size();
    }

    @Override
    public void bindViewHolder(final ViewHolderAdapter.ViewHolder viewHolder, View convertView, final int position) {
        // Also captured by the callbacks below so they can change the row's like count text.
        final CommentHolder holder = (CommentHolder)viewHolder;
        // The callbacks below work on this comment, not on the position, which a removal may
        // shift before they arrive.
        final TieCommentByTieIDBean.DataBean.ForListBean comment = comments.get(position);
        // An empty avatar string loads nothing: a null path cancels the view's pending load and
        // shows the default avatar. Both placeholder calls use the default avatar drawable.
        if(!"".equals(comments.get(position).getHeadimg())){
            com.squareup.picasso.Picasso.with(context).load(comments.get(position).getHeadimg()).placeholder(R.drawable.app_image_home_me_touxiang).error(R.drawable.app_image_home_me_touxiang)
                    .transform(new FillViewTransformation(holder.userImage)).into(holder.userImage);
        }else {
            com.squareup.picasso.Picasso.with(context).load((String) null).placeholder(R.drawable.app_image_home_me_touxiang).into(holder.userImage);
        }
        holder.userName.setText(comments.get(position).getNickname());
        // createTime is turned into display text by DateFormatter.
        holder.timeText.setText(new DateFormatter().formatDateTime(comments.get(position).getCreateTime()));
        // State 1 marks the current user's own comment, which can be deleted instead of replied to
        if(comments.get(position).getState() == 1){
            holder.replyView.setText("删除");
        }else {
            holder.replyView.setText("回复");
        }
        // The holder's list is emptied, then the comment's replies, if any, are copied into it.
        holder.replies.clear();
        if(comments.get(position).getReply() != null){
            holder.replies.addAll(comments.get(position).getReply());
        }
        // The nested adapter reads holder.replies, so it has to be told after the refill or it
        // would keep showing the previous comment's replies.
        holder.replyAdapter.notifyDataSetChanged();
        holder.contentText.setText(comments.get(position).getComment_word());
        // Appending "" turns the like count into text; setText with a bare int would be taken as a
        // resource id.
        holder.fabulousCount.setText(comments.get(position).getClickprise_num()+"");
        // click_state 0 means the user has not liked the comment and shows the empty icon; any
        // other value shows the filled one.
        if(comments.get(position).getClick_state() == 0){
            holder.fabulousImg.setBackgroundResource(R.drawable.app_image_home_community_zan_kong);
        }else {
            holder.fabulousImg.setBackgroundResource(R.drawable.app_image_home_community_zan_quan);
        }
        // Toggles the like; the branch is chosen from click_state read at tap time.
        holder.fabulousView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(comments.get(position).getClick_state() == 0){
                    Map<String, Object> params = new HashMap<>();
                    params.put("comment_id", comments.get(position).getId());
                    // click_state 1 is sent to like, and -1 below is sent to unlike.
                    params.put("click_state", 1);
                    ((CommentActivity)context).updateCommentClick(params, new BaseModel.ResultCallback() {
                        @Override
                        public void onResult(Object o) {
                            // The result object is not inspected; the bean is marked liked and its
                            // count raised, so 5 becomes 6.
                            comment.setClick_state(1);
                            comment.setClickprise_num(comment.getClickprise_num() + 1);
                            // The count text is set at once, and notifyDataSetChanged then rebinds
                            // every row from the updated bean.
                            holder.fabulousCount.setText(comment.getClickprise_num()+"");
                            notifyDataSetChanged();
                        }
                    });
                }else {
                    Map<String, Object> params = new HashMap<>();
                    params.put("comment_id", comments.get(position).getId());
                    params.put("click_state", -1);
                    ((CommentActivity)context).updateCommentClick(params, new BaseModel.ResultCallback() {
                        @Override
                        public void onResult(Object o) {
                            // Reverses the like: state back to 0 and the count lowered, so 6
                            // becomes 5.
                            comment.setClick_state(0);
                            comment.setClickprise_num(comment.getClickprise_num() - 1);
                            holder.fabulousCount.setText(comment.getClickprise_num()+"");
                            notifyDataSetChanged();
                        }
                    });
                }
            }
        });
        holder.replyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Own comments are deleted instead of replied to. The callback removes this
                // comment, wherever it now is, without inspecting the result object.
                if(comments.get(position).getState() == 1){
                    Map<String, Object> params = new HashMap<>();
                    // A delete request names the comment by its id together with the post's
                    // tie_id.
                    params.put("id", comments.get(position).getId());
                    params.put("tie_id", comments.get(position).getTie_id());
                    ((CommentActivity)context).removeComment(params, new BaseModel.ResultCallback() {
                        @Override
                        public void onResult(Object o) {
                            comments.remove(comment);
                            notifyDataSetChanged();
                        }
                    });
                }else {
                    // The dialog hands back the text the user submitted; the request is only made
                    // after that.
                    new ReplyDialog(context, new ReplyDialog.OnReplySubmitListener() {
                        @Override
                        public void onReplySubmitted(final String reply) {
                            Map<String, Object> replyParams = new HashMap<>();
                            // A reply request carries the comment id and the submitted text.
                            replyParams.put("comment_id", comments.get(position).getId());
                            replyParams.put("reply_word", reply);
                            ((CommentActivity)context).replyComment(replyParams, new BaseModel.ResultCallback() {
                                @Override
                                public void onResult(Object o) {
                                    // The new reply goes into the comment's own reply list, so
                                    // every later bind shows it, and the rows are bound again. It
                                    // is marked as the user's own, so ReplyAdapter renders it as
                                    // "我:" plus the text, and the empty nickname is never shown.
                                    TieCommentByTieIDBean.DataBean.ForListBean.ReplyBean replyBean = new TieCommentByTieIDBean.DataBean.ForListBean.ReplyBean();
                                    replyBean.setNickname("");
                                    replyBean.setState_read(1);
                                    replyBean.setReply_word(reply);
                                    // A comment that had no replies gets a new list here, so the
                                    // add below has somewhere to go.
                                    if(comment.getReply() == null){
                                        comment.setReply(new ArrayList<TieCommentByTieIDBean.DataBean.ForListBean.ReplyBean>());
                                    }
                                    comment.getReply().add(replyBean);
                                    // The rebind copies the comment's replies, including the new
                                    // one, into the holder's list.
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
    public ViewHolderAdapter.ViewHolder createViewHolder(View convertView) {
        CommentHolder holder = new CommentHolder();
        holder.userImage = (ImageView)convertView.findViewById(R.id.UserImg);
        holder.userName = (TextView)convertView.findViewById(R.id.UserNameText);
        holder.timeText = (TextView)convertView.findViewById(R.id.TimeText);
        holder.replyView = (TextView)convertView.findViewById(R.id.ReplyView);
        holder.fabulousCount = (TextView)convertView.findViewById(R.id.FabulousText);
        holder.fabulousImg = (ImageView)convertView.findViewById(R.id.FabulousImg);
        holder.contentText = (TextView)convertView.findViewById(R.id.CententText);
        holder.replyListView = (ListView)convertView.findViewById(R.id.listview);
        // The list and adapter are attached to the nested ListView once, here; later binds only
        // change the list's contents.
        holder.replies = new ArrayList<>();
        holder.replyAdapter = new ReplyAdapter(context, holder.replies);
        holder.replyListView.setAdapter(holder.replyAdapter);
        holder.fabulousView = convertView.findViewById(R.id.FabulousView);
        return holder;
    }
}
