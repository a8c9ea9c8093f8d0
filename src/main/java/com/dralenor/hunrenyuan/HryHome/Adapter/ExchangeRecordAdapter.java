/*
 * 兑换记录 rows: each order in the caller's list is shown with its number, creation date, title,
 * points and price. A button on the row opens the ordered product's course detail page.
 * createViewHolder looks the views up once per inflated row, and bindViewHolder fills them in for
 * each position.
 */
package com.dralenor.hunrenyuan.HryHome.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dralenor.hunrenyuan.Base.ViewHolderAdapter;
import com.dralenor.hunrenyuan.Bean.Home.ListIntegralOrderBean.DataBean;
import com.dralenor.hunrenyuan.HryCourse.Activity.CourseDetailsActivity;
import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.util.DateFormatter;

import java.util.List;

/**
 * 功能描述：兑换记录
 */

public class ExchangeRecordAdapter extends ViewHolderAdapter {

    /**
     * Held by reference, not copied; the row count follows this list's current size.
     */
    private List<DataBean> orders;

    public ExchangeRecordAdapter(Context mContext, List<DataBean> orders) {
        super(mContext);
        this.orders = orders;

    }

    @Override
    public int getLayoutId() {
        return R.layout.home_item_exchange_records;
    }

    @Override
    public int getDataCount() {
        return orders.size();
    }

    @Override
    public void bindViewHolder(ViewHolder holder, View convertView, final int position) {

        final ExchangeRecordViewHolder viewHolder = (ExchangeRecordViewHolder) holder;

        // The order number is shown after the "订单编号：" prefix.
        viewHolder.orderNumberText.setText("订单编号：" + orders.get(position).getOrder_no());
        // formatDate is used here, while the bill and post lists use formatDateTime.
        viewHolder.timeText.setText(new DateFormatter().formatDate(orders.get(position).getCreate_time()));
        viewHolder.contentText.setText(orders.get(position).getTitle());
        // The points and price values are turned into text with toString before being set, so the
        // views show them as strings rather than reading them as resource ids.
        viewHolder.integralText.setText(orders.get(position).getIntegral().toString());
        viewHolder.priceText.setText(orders.get(position).getPrice().toString());

        // Only the button text, not the whole row, is clickable. It passes prod_id along with the
        // fixed arguments 2 and 1 to CourseDetailsActivity.start.
        viewHolder.buttonText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CourseDetailsActivity.start(context,orders.get(position).getProd_id(),2,1);
            }
        });

    }

    @Override
    public ViewHolder createViewHolder(View view) {

        ExchangeRecordViewHolder viewHolder = new ExchangeRecordViewHolder();
        viewHolder.orderNumberText = (TextView) view.findViewById(R.id.OrderNumberText);
        viewHolder.timeText = (TextView) view.findViewById(R.id.TimeText);
        viewHolder.contentText = (TextView) view.findViewById(R.id.ContentText);
        viewHolder.integralText = (TextView) view.findViewById(R.id.integralText);
        // The price is shown in the view with id OriginalPriceText.
        viewHolder.priceText = (TextView) view.findViewById(R.id.OriginalPriceText);
        viewHolder.buttonText = (TextView) view.findViewById(R.id.ButtonText);

        return viewHolder;
    }

    private class ExchangeRecordViewHolder extends ViewHolder {

        private TextView orderNumberText;
        private TextView timeText;
        private TextView contentText;
        private TextView integralText;
        private TextView priceText;
        private TextView buttonText;
    }
}
