/*
 * Builds rows for one of two lists: comments left on the user's posts, or like and collect records
 * on them. The adapter takes comment mode whenever the comments list is non-null, and then it
 * never reads collections. Each row shows an avatar, a name, an action label, a time, the post
 * text and the post image. In comment mode, a ListView nested in the row lists the comment's
 * replies through a CommentReplyAdapter. createViewHolder wires that adapter to the holder's own
 * replies list once, and bindViewHolder refills that same list and notifies it.
 */
package com.dralenor.hunrenyuan.HryHome.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dralenor.hunrenyuan.Base.ViewHolderAdapter;
import com.dralenor.hunrenyuan.Bean.Home.SelectUnreadCommentContentBean;
import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.util.DateFormatter;
import com.dralenor.hunrenyuan.image.FillViewTransformation;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class CommentNotificationAdapter extends ViewHolderAdapter
{

    /**
     * A non-null list here selects comment mode for every row, whatever collections holds.
     */
    private List<SelectUnreadCommentContentBean.DataBean.CommentListBean> comments;
    /**
     * Read only when comments is null. Each entry carries like and collect flags instead of
     * replies.
     */
    private List<SelectUnreadCommentContentBean.DataBean.ClickcollectionListBean> collections;

    public CommentNotificationAdapter(Context context, List<SelectUnreadCommentContentBean.DataBean.CommentListBean> comments, List<SelectUnreadCommentContentBean.DataBean.ClickcollectionListBean> collections)
    {
        super(context);
        this.comments = comments;
        this.collections = collections;
    }

    /**
     * Row views plus the nested reply list. replies is the very list object given to replyAdapter,
     * so changing its contents changes what the nested ListView shows.
     */
    private class CommentNotificationViewHolder extends ViewHolder
    {
        ImageView avatarImage;
        TextView nameText;
        TextView replyText;
        TextView timeText;
        TextView contentText;
        ImageView contentImage;

        ListView replyListView;
        CommentReplyAdapter replyAdapter;
        List<SelectUnreadCommentContentBean.DataBean.replyBean> replies;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.home_item_message_notification2;
    }

    @Override
    public int getDataCount()
    {
        // Comments win when both lists are given. When comments is null, collections must be
        // non-null for the count to be taken.
        return comments != null ? comments.size() : collections.size();
    }

    @Override
    public void bindViewHolder(ViewHolder holder, View view, final int position)
    {
        final CommentNotificationViewHolder viewHolder = (CommentNotificationViewHolder) holder;

        // The branch is chosen per bind, but it comes out the same for every row because the
        // fields are fixed at construction.
        if(comments != null){
            // An empty headimg string loads nothing: a null path cancels the view's pending load
            // and shows the default avatar. An empty content_img likewise clears the post image.
            if (!"".equals(comments.get(position).getHeadimg()))
            {
                Picasso.with(context)
                        .load(comments.get(position).getHeadimg())
                        .placeholder(R.drawable.app_image_home_me_touxiang)
                        .error(R.drawable.app_image_home_me_touxiang)
                        .transform(new FillViewTransformation(viewHolder.avatarImage))
                        .into(viewHolder.avatarImage);
            }
            else
            {
                Picasso.with(context).load((String) null).placeholder(R.drawable.app_image_home_me_touxiang).into(viewHolder.avatarImage);
            }
            viewHolder.nameText.setText(comments.get(position).getNickname());
            viewHolder.replyText.setText("评论了你的帖子");
            if (!"".equals(comments.get(position).getContent_img()))
            {
                // The post image skips both Picasso's memory cache and its disk cache, so each
                // bind fetches it from the network again.
                Picasso.with(context)
                        .load(comments.get(position).getContent_img())
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .networkPolicy(NetworkPolicy.NO_CACHE)
                        .transform(new FillViewTransformation(viewHolder.contentImage))
                        .into(viewHolder.contentImage);
            }
            else
            {
                Picasso.with(context).load((String) null).into(viewHolder.contentImage);
            }
            viewHolder.timeText.setText(new DateFormatter().formatDateTime(comments.get(position).getCreatetime()));
            // The list is cleared and refilled in place because replyAdapter keeps this exact
            // list. Assigning a new list to the field would leave the nested view showing the old
            // replies. The notify call then redraws the nested rows.
            viewHolder.replies.clear();
            viewHolder.replies.addAll(comments.get(position).getReply());
            viewHolder.replyAdapter.notifyDataSetChanged();
            viewHolder.contentText.setText(comments.get(position).getComment_word());
        }else{
            if (!"".equals(collections.get(position).getHeadimg()))
            {
                Picasso.with(context)
                        .load(collections.get(position).getHeadimg())
                        .placeholder(R.drawable.app_image_home_me_touxiang)
                        .error(R.drawable.app_image_home_me_touxiang)
                        .transform(new FillViewTransformation(viewHolder.avatarImage))
                        .into(viewHolder.avatarImage);
            }
            else
            {
                Picasso.with(context).load((String) null).placeholder(R.drawable.app_image_home_me_touxiang).into(viewHolder.avatarImage);
            }
            viewHolder.nameText.setText(collections.get(position).getNickname());
            // The three checks run in order, so a later match overwrites an earlier one. With
            // click_state 1 and collection_state 0 the row shows the like label. With both flags
            // at 1 it ends on the combined label.
            if(collections.get(position).getClick_state()==1){
                viewHolder.replyText.setText("赞了你的帖子");
            }
            if(collections.get(position).getCollection_state()==1){
                viewHolder.replyText.setText("收藏了你的帖子");
            }
            if(collections.get(position).getClick_state()==1&&collections.get(position).getCollection_state()==1){
                viewHolder.replyText.setText("赞和收藏了你的帖子");
            }
            if (!"".equals(collections.get(position).getContent_img()))
            {
                Picasso.with(context)
                        .load(collections.get(position).getContent_img())
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .networkPolicy(NetworkPolicy.NO_CACHE)
                        .transform(new FillViewTransformation(viewHolder.contentImage))
                        .into(viewHolder.contentImage);
            }
            else
            {
                Picasso.with(context).load((String) null).into(viewHolder.contentImage);
            }
            // Collection rows are timed by collection_time, while comment rows use createtime.
            viewHolder.timeText.setText(new DateFormatter().formatDateTime(collections.get(position).getCollection_time()));
            viewHolder.contentText.setText(collections.get(position).getComment_word());
        }

    }

    @Override
    public ViewHolder createViewHolder(View view)
    {
        CommentNotificationViewHolder holder = new CommentNotificationViewHolder();
        holder.avatarImage = (ImageView) view.findViewById(R.id.UserImg);
        holder.nameText = (TextView) view.findViewById(R.id.UserNameText);
        holder.replyText = (TextView) view.findViewById(R.id.ReplyText);
        holder.timeText = (TextView) view.findViewById(R.id.TimeText);
        holder.contentText = (TextView) view.findViewById(R.id.asdText);
        holder.contentImage = (ImageView) view.findViewById(R.id.mmpImg);

        // Each holder gets its own nested adapter and list, so rows never share reply data.
        holder.replyListView = (ListView) view.findViewById(R.id.listview);
        holder.replies = new ArrayList<>();
        holder.replyAdapter = new CommentReplyAdapter(context, holder.replies);
        holder.replyListView.setAdapter(holder.replyAdapter);
        return holder;
    }
}
