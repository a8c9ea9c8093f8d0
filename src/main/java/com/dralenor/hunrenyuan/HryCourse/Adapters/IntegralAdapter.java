/*
 * Lists OrderIntegralBean entries by title, colours the entry whose id equals the id given at
 * construction, and passes a tapped entry to an optional listener. The highlight is fixed by that
 * constructor id, because a click only reports the entry and does not change which row is
 * coloured.
 */
package com.dralenor.hunrenyuan.HryCourse.Adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dralenor.hunrenyuan.Base.ViewHolderAdapter;
import com.dralenor.hunrenyuan.Bean.CourseBean.OrderIntegralBean;
import com.dralenor.hunrenyuan.R;

import java.util.ArrayList;
import java.util.List;

public class IntegralAdapter extends ViewHolderAdapter {
    /**
     * Compared with each entry's id on bind; it has no setter, so clicks never move the highlight.
     */
    private int selectedId;
    private List<OrderIntegralBean.DataBean> items = new ArrayList<>();
    /**
     * May stay null, in which case taps are ignored.
     */
    private OnIntegralClickListener listener;

    public IntegralAdapter(Context context,int selectedId) {
        super(context);
        this.selectedId=selectedId;
    }

    public void setListener(OnIntegralClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<OrderIntegralBean.DataBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_item_integral;
    }

    @Override
    public int getDataCount() {
        return items.size();
    }

    @Override
    public void bindViewHolder(ViewHolder holder, View convertView, int position) {
        IntegralViewHolder viewHolder = (IntegralViewHolder) holder;
        final OrderIntegralBean.DataBean data = items.get(position);
        viewHolder.tvIntegral.setText(data.getTitle());
        // A colour is set in both branches so a recycled row never keeps the highlight of a
        // previous entry.
        if (data.getId()==selectedId)
            viewHolder.tvIntegral.setTextColor(context.getResources().getColor(R.color.confirm_in_item_sel_tv));
        else
            viewHolder.tvIntegral.setTextColor(context.getResources().getColor(R.color.confirm_in_item_tv));
        // The entry is captured per bind, so the callback receives the entry the row shows now.
        viewHolder.tvIntegral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null)
                    listener.onIntegralClick(data);
            }
        });
    }

    @Override
    public ViewHolder createViewHolder(View convertView) {
        IntegralViewHolder holder = new IntegralViewHolder();
        holder.tvIntegral = convertView.findViewById(R.id.tv_integral);
        return holder;
    }

    private class IntegralViewHolder extends ViewHolder {
        TextView tvIntegral;
    }

    public interface OnIntegralClickListener {
        void onIntegralClick(OrderIntegralBean.DataBean data);
    }
}
