/*
 * Binds ClassHomeBean items into the same row layout that CourseAdapter uses. createViewHolder
 * finds the row's views once, and bindViewHolder fills difficulty, cover, title, teacher,
 * recommendation text and either the price or a charge label from the item at the position. It
 * then makes the row open CourseDetailsActivity for that item's id. setItems replaces the list and
 * addItems extends it, each followed by notifyDataSetChanged. The single flag, showTop, decides
 * whether row 0 can show its top marker.
 */
package com.dralenor.hunrenyuan.HryCourse.Adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralenor.hunrenyuan.Base.ViewHolderAdapter;
import com.dralenor.hunrenyuan.Bean.CourseBean.ClassHomeBean;
import com.dralenor.hunrenyuan.HryCourse.Activity.CourseDetailsActivity;
import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.util.CourseTextUtil;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class HomeCourseAdapter extends ViewHolderAdapter {
    /**
     * Only row 0 may show tvTop, and only when this is true.
     */
    private boolean showTop;
    /**
     * Empty until setItems or addItems, giving a count of 0.
     */
    private List<ClassHomeBean.DataBean> items = new ArrayList<>();

    public HomeCourseAdapter(Context context, boolean showTop) {
        super(context);
        this.showTop = showTop;
    }

    public void addItems(List<ClassHomeBean.DataBean> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * The list is kept by reference, so a later addItems also grows the caller's list.
     */
    public void setItems(List<ClassHomeBean.DataBean> items) {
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
        // The cast holds because createViewHolder only builds HomeCourseViewHolder.
        final HomeCourseViewHolder viewHolder = (HomeCourseViewHolder) holder;
        final ClassHomeBean.DataBean data = items.get(position);
        // With showTop false, row 0 keeps whatever tvTop visibility it already had.
        if (position == 0) {
            if (showTop)
                viewHolder.tvTop.setVisibility(View.VISIBLE);
        } else
            viewHolder.tvTop.setVisibility(View.GONE);
        // Difficulty 0 hides the icon and the label; other values show the level name from
        // CourseTextUtil.
        if (data.getDifficulty() == 0) {
            viewHolder.ivDifficulty.setVisibility(View.GONE);
            viewHolder.tvDifficulty.setVisibility(View.GONE);
        } else {
            viewHolder.ivDifficulty.setVisibility(View.VISIBLE);
            viewHolder.tvDifficulty.setVisibility(View.VISIBLE);
            viewHolder.tvDifficulty.setText(CourseTextUtil.getLevelName(data.getDifficulty()));
        }
        // With both caches bypassed, each bind fetches the cover again.
        Picasso.with(context)
                .load(data.getImg())
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .into(viewHolder.ivCourseCover);
        viewHolder.tvCourseTitle.setText(data.getTitle());
        viewHolder.tvTeacherName.setText(data.getTName());
        // There is no flag here: hot 2 shows the recommendation text, and any other value clears
        // it so a recycled row loses old text.
        if (data.getHot() == 2)
            viewHolder.tvRecommend.setText("今日推荐");
        else
            viewHolder.tvRecommend.setText("");
        // Charge type 1 shows the price block; other types show the charge label instead.
        if (data.getChargeType() == 1) {
            viewHolder.tvFree.setVisibility(View.GONE);
            viewHolder.llPrice.setVisibility(View.VISIBLE);
            // Concatenation makes the price a String before setText.
            viewHolder.tvPrice.setText(data.getPrice() + "");
        } else {
            viewHolder.tvFree.setVisibility(View.VISIBLE);
            viewHolder.tvFree.setText(CourseTextUtil.getChargeName(data.getChargeType()));
            viewHolder.llPrice.setVisibility(View.GONE);
        }
        // The listener captures this bind's data, so a reused row opens the course it currently
        // shows.
        viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CourseDetailsActivity.start(context, data.getId(), 0, 0);
            }
        });
    }

    @Override
    public ViewHolder createViewHolder(View convertView) {
        HomeCourseViewHolder holder = new HomeCourseViewHolder();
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

    private class HomeCourseViewHolder extends ViewHolder {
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
