/*
 * Shows point bill entries, one row per item: the entry's description, its creation date and time,
 * and the fee. createViewHolder finds the three text views once per layout. bindViewHolder only
 * sets text and attaches no listeners.
 */
package com.dralenor.hunrenyuan.HryHome.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dralenor.hunrenyuan.Base.ViewHolderAdapter;
import com.dralenor.hunrenyuan.Bean.Home.ListIntegralBillBean.DataBean;
import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.util.DateFormatter;

import java.util.List;

public class IntegralBillAdapter extends ViewHolderAdapter {

    private List<DataBean> bills;
    /**
     * Initialised to 1, but the constructor always replaces it with its argument, which may be
     * null since the type is Integer.
     */
    private Integer type = 1;

    public IntegralBillAdapter(Context context, List<DataBean> bills, Integer type) {
        super(context);
        this.bills = bills;
        this.type = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_item_integral_details;
    }

    @Override
    public int getDataCount() {
        return bills.size();
    }

    @Override
    public void bindViewHolder(ViewHolder holder, View convertView, int position) {
        IntegralBillViewHolder viewHolder = (IntegralBillViewHolder) holder;
        viewHolder.projectText.setText(bills.get(position).getContent());
        // formatDateTime is used, so the time of day is shown along with the date.
        viewHolder.timeText.setText(new DateFormatter().formatDateTime(bills.get(position).getCreate_time()));
        // The fee object is converted with toString, so the view shows it as text rather than
        // reading it as a resource id.
        viewHolder.numText.setText(bills.get(position).getFee().toString());
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        // Looked up once per inflated layout and then reused by bindViewHolder for any position.
        IntegralBillViewHolder viewHolder = new IntegralBillViewHolder();
        viewHolder.projectText = (TextView) view.findViewById(R.id.ProjectText);
        viewHolder.timeText = (TextView) view.findViewById(R.id.TimeText);
        viewHolder.numText = (TextView) view.findViewById(R.id.NumText);
        return viewHolder;
    }

    private class IntegralBillViewHolder extends ViewHolder {
        private TextView projectText;
        private TextView timeText;
        private TextView numText;

    }
}
