/*
 * Lists the sections of one chapter. Each row shows the title and the duration in parentheses and,
 * unless queryType is 2, either a price or a status. A section that is bought or costs zero or
 * less shows a status instead of a price, and bought takes precedence; other sections show the
 * price after a currency sign. Taps are passed to the hosting CourseDetailsActivity: unbought
 * sections start an order and bought ones start playback.
 */
package com.dralenor.hunrenyuan.HryCourse.Adapters;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralenor.hunrenyuan.Base.ViewHolderAdapter;
import com.dralenor.hunrenyuan.Bean.CourseBean.ClassDetailBean;
import com.dralenor.hunrenyuan.HryCourse.Activity.CourseDetailsActivity;
import com.dralenor.hunrenyuan.R;

import java.math.BigDecimal;
import java.util.List;

public class SectionAdapter extends ViewHolderAdapter {

    private List<ClassDetailBean.DataBean.ChaptersBean.SectionsBean> sections;
    private int queryType;

    public SectionAdapter(Context context, List<ClassDetailBean.DataBean.ChaptersBean.SectionsBean> sections, int queryType) {
        super(context);
        this.sections = sections;
        this.queryType = queryType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_item_chapter_child;
    }

    @Override
    public int getDataCount() {
        return sections.size();
    }

    @Override
    public void bindViewHolder(ViewHolder holder, View convertView, int position) {
        SectionViewHolder viewHolder = (SectionViewHolder) holder;
        // Declared final so that the click listener below can read this row's section.
        final ClassDetailBean.DataBean.ChaptersBean.SectionsBean section = sections.get(position);
        viewHolder.nameText.setText(section.getTitle());
        viewHolder.durationText.setText("(" + section.getDurationStr() + ")");
        // queryType 2 hides price and status and leaves sections unclickable
        if (queryType!=2){
            // The price is a BigDecimal, so compareTo is used instead of equals. For example, 0.00
            // compares equal to zero and therefore counts as free.
            if (section.isIsBuy() || section.getPrice().compareTo(BigDecimal.ZERO)<=0) {
                viewHolder.priceText.setVisibility(View.GONE);
                viewHolder.statusText.setVisibility(View.VISIBLE);
                // A section that is both bought and free shows the bought status, because that
                // check comes first.
                if (section.isIsBuy()) {
                    viewHolder.statusText.setText("已购");
                }else if (section.getPrice().compareTo(BigDecimal.ZERO)<=0){
                    viewHolder.statusText.setText("免费");
                }
            } else {
                viewHolder.priceText.setVisibility(View.VISIBLE);
                viewHolder.statusText.setVisibility(View.GONE);
                viewHolder.priceText.setText("¥" + section.getPrice());
            }
            // The context passed to the constructor must be a CourseDetailsActivity, or the cast
            // in this listener fails when a row is tapped.
            viewHolder.sectionsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unbought sections send their id to confirmOrder, while bought ones pass the
                    // whole section to playSection with false.
                    if (!section.isIsBuy()) {
                        ((CourseDetailsActivity) context).confirmOrder(section.getId());
                    } else {
                        ((CourseDetailsActivity) context).playSection(section, false);
                    }
                }
            });
        }else{
            viewHolder.priceText.setVisibility(View.GONE);
            viewHolder.statusText.setVisibility(View.GONE);
        }

    }

    @Override
    public ViewHolder createViewHolder(View convertView) {
        SectionViewHolder viewHolder = new SectionViewHolder();
        viewHolder.sectionsLayout = convertView.findViewById(R.id.ll_sections);
        viewHolder.nameText = convertView.findViewById(R.id.tv_chapter_child_name);
        viewHolder.durationText = convertView.findViewById(R.id.tv_chapter_child_time);
        viewHolder.priceText = convertView.findViewById(R.id.tv_price);
        viewHolder.statusText = convertView.findViewById(R.id.tv_status);
        return viewHolder;
    }

    private class SectionViewHolder extends ViewHolder {
        LinearLayout sectionsLayout;
        TextView nameText;
        TextView durationText;
        TextView priceText;
        TextView statusText;
    }

}
