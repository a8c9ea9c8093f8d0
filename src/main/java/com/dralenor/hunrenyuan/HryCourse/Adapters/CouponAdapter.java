/*
 * Shows the coupons a user can pick from and keeps at most one of them selected. The selection is
 * tracked as a row position in selectedPosition, where -1 means none. The coupon id passed to the
 * constructor selects its row the first time that row is bound, and after that only taps change
 * the selection. Each tap toggles the tapped row, redraws the list and reports the new position,
 * or -1, to the optional OnCouponSelectListener.
 */
package com.dralenor.hunrenyuan.HryCourse.Adapters;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralenor.hunrenyuan.Base.ViewHolderAdapter;
import com.dralenor.hunrenyuan.Bean.CourseBean.CouponListBean;
import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.util.DateFormatter;

import java.util.List;

public class CouponAdapter extends ViewHolderAdapter {

    private List<CouponListBean.DataBean> coupons;
    /**
     * Holds the id of the coupon to preselect. It is set to -1 once matched, so a later bind
     * cannot reselect that coupon after the user has deselected it.
     */
    private int selectedId;
    private int selectedPosition = -1;

    private OnCouponSelectListener listener;

    public CouponAdapter(Context context, List<CouponListBean.DataBean> coupons, int couponId) {
        super(context);
        this.coupons = coupons;
        this.selectedId = couponId;
    }

    public void setOnCouponSelectListener(OnCouponSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_item_course_coupon;
    }

    @Override
    public int getDataCount() {
        return coupons.size();
    }

    @Override
    public void bindViewHolder(final ViewHolder holder, View convertView, final int position) {
        CouponViewHolder viewHolder = (CouponViewHolder) holder;
        final CouponListBean.DataBean coupon = coupons.get(position);
        viewHolder.moneyText.setText("\u00A5 " + coupon.getFace_value());
        viewHolder.conditionText.setText("满" + coupon.getUse_value() + "元可用");
        viewHolder.titleText.setText(coupon.getTitle());
        // The validity line is the start date and end date, each formatted by
        // DateFormatter.formatDotDate, joined by a dash.
        viewHolder.timeText.setText(new DateFormatter().formatDotDate(coupon.getStart_time())+ "-" + new DateFormatter().formatDotDate(coupon.getEnd_time()));
        // The coupon passed in is preselected once, the first time it is bound
        if (selectedId == coupon.getId()) {
            selectedPosition = position;
            selectedId = -1;
        }
        // Every bind sets the icon's visibility both ways, because a reused row may still show the
        // icon left over from another coupon.
        if (selectedPosition == position) {
            viewHolder.selectIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.selectIcon.setVisibility(View.GONE);
        }
        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping toggles the selection. For example, with row 2 selected, tapping row 2
                // sets -1 and tapping row 4 moves the selection to 4. The position compared here
                // is the one this row was bound with.
                if (selectedPosition == position) {
                    selectedPosition = -1;
                } else {
                    selectedPosition = position;
                }
                // Asks for all rows to redraw, so the icon leaves the previously selected row, and
                // only then tells the listener about the change.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onCouponSelected(selectedPosition);
                }
            }
        });
    }

    @Override
    public ViewHolder createViewHolder(View convertView) {
        CouponViewHolder viewHolder = new CouponViewHolder();
        viewHolder.container = convertView.findViewById(R.id.fl_coupon);
        viewHolder.moneyText = convertView.findViewById(R.id.tv_money);
        viewHolder.conditionText = convertView.findViewById(R.id.tv_condition);
        viewHolder.titleText = convertView.findViewById(R.id.tv_coupon_title);
        viewHolder.timeText = convertView.findViewById(R.id.tv_time);
        viewHolder.selectIcon = convertView.findViewById(R.id.iv_select);
        return viewHolder;
    }

    private class CouponViewHolder extends ViewHolder {
        FrameLayout container;
        TextView moneyText;
        TextView conditionText;
        TextView titleText;
        TextView timeText;
        ImageView selectIcon;
    }

    public interface OnCouponSelectListener {
        /**
         * Receives a position in the coupon list rather than a coupon id, or -1 when the selection
         * has been cleared.
         */
        void onCouponSelected(int couponPosition);
    }

}
