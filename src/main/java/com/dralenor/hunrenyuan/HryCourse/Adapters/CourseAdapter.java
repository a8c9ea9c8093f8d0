/*
 * Shows course items as rows of a list built on ViewHolderAdapter. createViewHolder looks up each
 * row's views once, and bindViewHolder fills them from the item at the position: difficulty,
 * cover, title, teacher, recommendation label, and either the price or a charge label. It then
 * makes the row open CourseDetailsActivity for that course's id. setItems replaces the list and
 * addItems extends it, and both call notifyDataSetChanged so the list redraws. Two constructor
 * flags decide whether the first row can show its top marker and whether the recommendation label
 * is used.
 */
package com.dralenor.hunrenyuan.HryCourse.Adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralenor.hunrenyuan.Base.ViewHolderAdapter;
import com.dralenor.hunrenyuan.Bean.CourseBean.ClassBean;
import com.dralenor.hunrenyuan.HryCourse.Activity.CourseDetailsActivity;
import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.util.CourseTextUtil;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class CourseAdapter extends ViewHolderAdapter {
    /**
     * Only row 0 can show tvTop, and only when this is true; every other row hides it.
     */
    private boolean showTop;
    /**
     * The two-argument constructor leaves this false, which hides the recommendation view on every
     * row.
     */
    private boolean showRecommend;
    /**
     * Starts empty, so getDataCount returns 0 until items arrive.
     */
    private List<ClassBean.DataBeanX.DataBean> items = new ArrayList<>();

    public CourseAdapter(Context context, boolean showTop) {
        super(context);
        this.showTop = showTop;
    }

    public CourseAdapter(Context context, boolean showTop,boolean showRecommend) {
        super(context);
        this.showTop = showTop;
        this.showRecommend = showRecommend;
    }

    public void addItems(List<ClassBean.DataBeanX.DataBean> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list itself rather than a copy, so a later addItems appends into that
     * same list.
     */
    public void setItems(List<ClassBean.DataBeanX.DataBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_item_course_item;
    }

    @Override
    public int getDataCount() {
        return items.size();
    }

    @Override
    public void bindViewHolder(ViewHolder holder, View convertView, int position) {
        // The cast relies on the holder having been made by createViewHolder, which only builds
        // CourseViewHolder.
        final CourseViewHolder viewHolder = (CourseViewHolder) holder;
        final ClassBean.DataBeanX.DataBean data = items.get(position);
        // With showTop false, row 0 leaves tvTop's visibility as it already was.
        if (position == 0) {
            if (showTop)
                viewHolder.tvTop.setVisibility(View.VISIBLE);
        } else
            viewHolder.tvTop.setVisibility(View.GONE);
        // Difficulty 0 hides both the icon and the label; any other value shows the name
        // CourseTextUtil gives for it.
        if (data.getDifficulty() == 0) {
            viewHolder.ivDifficulty.setVisibility(View.GONE);
            viewHolder.tvDifficulty.setVisibility(View.GONE);
        } else {
            viewHolder.ivDifficulty.setVisibility(View.VISIBLE);
            viewHolder.tvDifficulty.setVisibility(View.VISIBLE);
            viewHolder.tvDifficulty.setText(CourseTextUtil.getLevelName(data.getDifficulty()));
        }
        // Both cache policies are off, so every bind loads the cover again instead of reading
        // Picasso's memory cache or the HTTP cache.
        Picasso.with(context)
                .load(data.getImg())
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .into(viewHolder.ivCourseCover);
        viewHolder.tvCourseTitle.setText(data.getTitle());
        viewHolder.tvTeacherName.setText(data.getTName());
        // When hot is not 2 the label is blanked rather than hidden, so a recycled row drops an
        // earlier row's text; with showRecommend false the view is hidden and nothing here makes
        // it visible again.
        if (showRecommend) {
            if (data.getHot() == 2)
                viewHolder.tvRecommend.setText("今日推荐");
            else
                viewHolder.tvRecommend.setText("");
        } else
            viewHolder.tvRecommend.setVisibility(View.GONE);
        // Charge type 1 shows the price block and hides the free label; every other type shows the
        // label text from CourseTextUtil and hides the price.
        if (data.getChargeType() == 1) {
            viewHolder.tvFree.setVisibility(View.GONE);
            viewHolder.llPrice.setVisibility(View.VISIBLE);
            // Appending an empty string turns the price into text, so setText receives a String
            // rather than a number.
            viewHolder.tvPrice.setText(data.getPrice() + "");
        } else {
            viewHolder.tvFree.setVisibility(View.VISIBLE);
            viewHolder.tvFree.setText(CourseTextUtil.getChargeName(data.getChargeType()));
            viewHolder.llPrice.setVisibility(View.GONE);
        }
        // A new listener is set on each bind and captures this row's data, so a recycled view
        // opens the course it now shows.
        viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CourseDetailsActivity.start(context, data.getId(), 0, 0);
            }
        });
    }

    @Override
    public ViewHolder createViewHolder(View convertView) {
        CourseViewHolder holder = new CourseViewHolder();
        holder.llItem = convertView.findViewById(R.id.ll_item);
        holder.ivCourseCover = convertView.findViewById(R.id.iv_course_cover);
        holder.ivDifficulty = convertView.findViewById(R.id.iv_difficulty);
        holder.tvDifficulty = convertView.findViewById(R.id.tv_difficulty);
        holder.tvCourseTitle = convertView.findViewById(R.id.tv_course_title);
        holder.tvTeacherName = convertView.findViewById(R.id.tv_teacher_name);
        holder.tvRecommend = convertView.findViewById(R.id.tv_recommend);
        holder.tvPrice = convertView.findViewById(R.id.tv_price);
        holder.tvTop = convertView.findViewById(R.id.tv_top);
        holder.llPrice = convertView.findViewById(R.id.ll_price);
        holder.tvFree = convertView.findViewById(R.id.tv_free);
        return holder;
    }

    /**
     * Holds the row's views, found once in createViewHolder, so binding does not look them up
     * again.
     */
    private class CourseViewHolder extends ViewHolder {
        LinearLayout llItem;
        ImageView ivCourseCover;
        ImageView ivDifficulty;
        TextView tvCourseTitle;
        TextView tvDifficulty;
        TextView tvTeacherName;
        TextView tvRecommend;
        TextView tvPrice;
        TextView tvTop;
        LinearLayout llPrice;
        TextView tvFree;
    }
}
