/*
 * Lists plain messages, each as its content text over a formatted creation time. Rows have no
 * click handling.
 */
package com.dralenor.hunrenyuan.HryHome.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dralenor.hunrenyuan.Base.ViewHolderAdapter;
import com.dralenor.hunrenyuan.Bean.Home.SelectUserMessageBean;
import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.util.DateFormatter;

import java.util.List;

public class MessageNotificationAdapter extends ViewHolderAdapter
{
    /**
     * Kept by reference; getDataCount reports its current size.
     */
    private List<SelectUserMessageBean.DataBean.ForListBean> messages;

    public MessageNotificationAdapter(Context context, List<SelectUserMessageBean.DataBean.ForListBean> messages)
    {
        super(context);
        this.messages = messages;
    }

    private class MessageNotificationViewHolder extends ViewHolder
    {
        TextView titleText;
        TextView timeText;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.home_item_message_notification;
    }

    @Override
    public int getDataCount()
    {
        return messages.size();
    }

    @Override
    public void bindViewHolder(ViewHolder holder, View view, final int position)
    {
        MessageNotificationViewHolder viewHolder = (MessageNotificationViewHolder) holder;
        viewHolder.titleText.setText(messages.get(position).getContent());
        // create_time goes through DateFormatter.formatDateTime. This matches the time format used
        // by the comment and invitation adapters.
        viewHolder.timeText.setText(new DateFormatter().formatDateTime(messages.get(position).getCreate_time()));
    }

    @Override
    public ViewHolder createViewHolder(View view)
    {
        MessageNotificationViewHolder holder = new MessageNotificationViewHolder();
        holder.titleText = (TextView) view.findViewById(R.id.titleText);
        holder.timeText = (TextView) view.findViewById(R.id.TimeText);
        return holder;
    }
}
