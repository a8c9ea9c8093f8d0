/*
 * Lists invite records as a masked phone number and a formatted creation time, with no click
 * handling.
 */
package com.dralenor.hunrenyuan.HryHome.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dralenor.hunrenyuan.Base.ViewHolderAdapter;
import com.dralenor.hunrenyuan.Bean.Home.ListInviteBean;
import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.util.DateFormatter;

import java.util.List;

public class InvitationRecordAdapter extends ViewHolderAdapter
{
    /**
     * Each entry's getPhone is read on every bind, so it has to be non-null for the length check.
     */
    private List<ListInviteBean.DataBeanX.DataBean> inviteRecords;

    public InvitationRecordAdapter(Context context, List<ListInviteBean.DataBeanX.DataBean> inviteRecords)
    {
        super(context);
        this.inviteRecords = inviteRecords;
    }

    private class InvitationRecordViewHolder extends ViewHolderAdapter.ViewHolder
    {
        private TextView phoneText;
        private TextView timeText;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.home_item_invitation_record;
    }

    @Override
    public int getDataCount()
    {
        return inviteRecords.size();
    }

    @Override
    public void bindViewHolder(ViewHolder holder, View view, int position)
    {
        InvitationRecordViewHolder viewHolder = (InvitationRecordViewHolder) holder;
        // Strings shorter than 11 characters show the invalid-number label. Longer ones keep the
        // first three and last four characters with "****" between. For example, "12345678901"
        // becomes "123****8901". A 13-character string still shows only those 3+4 characters.
        if(inviteRecords.get(position).getPhone().length()<11){
            viewHolder.phoneText.setText("无效号码");
        }else {
            viewHolder.phoneText.setText(inviteRecords.get(position).getPhone().substring(0,3)+
                    "****"+inviteRecords.get(position).getPhone().
                    substring(inviteRecords.get(position).getPhone().length() - 4,
                            inviteRecords.get(position).getPhone().length()));
        }
        // A fresh DateFormatter formats create_time on each bind.
        viewHolder.timeText.setText(new DateFormatter().formatDateTime(inviteRecords.get(position).getCreate_time()));
    }

    @Override
    public ViewHolder createViewHolder(View view)
    {
        InvitationRecordViewHolder holder = new InvitationRecordViewHolder();
        holder.phoneText = (TextView) view.findViewById(R.id.TelephoneText);
        holder.timeText = (TextView) view.findViewById(R.id.TimeText);
        return holder;
    }
}
