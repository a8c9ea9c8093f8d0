/*
 * Shows the user's coupons with face value, spend threshold, title, validity range and an
 * explanation line. The coupon's state decides whether the mask view shows: state 1 hides it, and
 * any other value shows it. The bean's judge flag records whether the explanation is collapsed.
 * Tapping a state-1 row flips that flag and the view together, so a later rebind of that row
 * restores the same choice.
 */
package com.dralenor.hunrenyuan.HryHome.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dralenor.hunrenyuan.Base.ViewHolderAdapter;
import com.dralenor.hunrenyuan.Bean.Home.ListCouponBean;
import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.util.DateFormatter;

import java.util.List;

public class CouponAdapter extends ViewHolderAdapter
{
    private List<ListCouponBean.DataBeanX.DataBean> coupons;

    public CouponAdapter(Context context, List<ListCouponBean.DataBeanX.DataBean> coupons)
    {
        super(context);
        this.coupons = coupons;
    }

    private class CouponViewHolder extends ViewHolder
    {
        TextView maskText;
        TextView faceValueText;
        TextView useValueText;
        TextView contentText;
        TextView timeText;
        TextView explainText;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.home_iten_my_coupon;
    }

    @Override
    public int getDataCount()
    {
        return coupons.size();
    }

    @Override
    public void bindViewHolder(final ViewHolder holder, View view, final int position)
    {
        final CouponViewHolder viewHolder = (CouponViewHolder) holder;

        // Visibility is set in both branches because holders are reused. Setting it on one side
        // only would let a row inherit the mask of the coupon shown in it before.
        if(coupons.get(position).getState() ==1){
            viewHolder.maskText.setVisibility(View.GONE);
        }else{
            viewHolder.maskText.setVisibility(View.VISIBLE);
        }
        // For example, face value 20 and use value 100 show as "￥20" and "满100使用".
        viewHolder.faceValueText.setText("￥"+coupons.get(position).getFace_value().toString());
        viewHolder.useValueText.setText("满"+coupons.get(position).getUse_value().toString()+"使用");
        viewHolder.contentText.setText(coupons.get(position).getTitle());
        // Start and end dates each go through formatDate and are joined with a single "-".
        viewHolder.timeText.setText(new DateFormatter().formatDate(coupons.get(position).getStart_time())+
                "-"+new DateFormatter().formatDate(coupons.get(position).getEnd_time()));
        viewHolder.explainText.setText(coupons.get(position).getJoinClass());

        // judge true means the explanation is collapsed (GONE). It is read from the bean, so the
        // state survives the view being recycled.
        if(coupons.get(position).isJudge()){
            viewHolder.explainText.setVisibility(View.GONE);
        }else{
            viewHolder.explainText.setVisibility(View.VISIBLE);
        }
        // The listener is replaced on every bind and captures this row's position and holder.
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Only state-1 coupons react to taps, and other states ignore the click. The flag
                // is written to the bean first, then the view is changed to match.
                if(coupons.get(position).getState()==1){
                    if(coupons.get(position).isJudge()){
                        coupons.get(position).setJudge(false);
                        viewHolder.explainText.setVisibility(View.VISIBLE);
                    }else{
                        coupons.get(position).setJudge(true);
                        viewHolder.explainText.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public ViewHolder createViewHolder(View view)
    {
        CouponViewHolder holder = new CouponViewHolder();
        holder.maskText = (TextView) view.findViewById(R.id.MaskText);
        holder.faceValueText = (TextView) view.findViewById(R.id.Price1Text);
        holder.useValueText = (TextView) view.findViewById(R.id.Price2Text);
        holder.contentText = (TextView) view.findViewById(R.id.ContentText);
        holder.timeText = (TextView) view.findViewById(R.id.TimeText);
        holder.explainText = (TextView) view.findViewById(R.id.ExplainText);
        return holder;
    }
}
