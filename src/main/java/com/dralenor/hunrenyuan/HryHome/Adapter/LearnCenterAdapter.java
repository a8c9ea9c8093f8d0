/*
 * Shows learning-center course rows in a list: each row gets a cover image, a title, a second text
 * line, a circular progress value and a click that opens the course details screen. Rows come from
 * items, which addItems appends to and setItems replaces, and both notify the list afterwards. The
 * base ViewHolderAdapter inflates home_item_study, asks createViewHolder to look up the row views
 * once, then calls bindViewHolder for each position with that holder, cast back to
 * StudyItemHolder.
 */
package com.dralenor.hunrenyuan.HryHome.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralenor.hunrenyuan.Base.ViewHolderAdapter;
import com.dralenor.hunrenyuan.Bean.CourseBean.LearnCenterBean;
import com.dralenor.hunrenyuan.HryCourse.Activity.CourseDetailsActivity;
import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.View.CircleProgressView;
import com.dralenor.hunrenyuan.image.FillViewTransformation;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class LearnCenterAdapter extends ViewHolderAdapter {

    private List<LearnCenterBean.DataBeanX.DataBean> items = new ArrayList<>();

    public LearnCenterAdapter(Context context) {
        super(context);
    }

    public void addItems(List<LearnCenterBean.DataBeanX.DataBean> items){
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list object itself, not a copy, so later addItems calls append into that
     * same list; passing null would make getDataCount throw on size().
     */
    public void setItems(List<LearnCenterBean.DataBeanX.DataBean> items){
        this.items = items;
        notifyDataSetChanged();
    }


    @Override
    public int getLayoutId() {
        return R.layout.home_item_study;
    }

    @Override
    public int getDataCount() {
        return items.size();
    }

    @Override
    public void bindViewHolder(ViewHolder viewHolder,View convertView, int position) {
        StudyItemHolder holder  =(StudyItemHolder)viewHolder;
        final LearnCenterBean.DataBeanX.DataBean item = items.get(position);
        // Runs on every bind, recycled rows included, so a reused row's cover is loaded again for
        // the new item; the NO_CACHE memory and network policies make Picasso skip its memory and
        // disk caches for this request.
        Picasso.with(context).load(item.getImg()).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).fit().transform(new FillViewTransformation(holder.imageView)).into(holder.imageView);
        holder.titleText.setText(item.getTitle());
        holder.introText.setText(item.gettName());
        // The first argument is prog times 360 (36000 / 100), truncated to an int, and the label
        // is prog times 100 as a double, so a prog of 0.25 gives 90 and "25.0%".
        holder.progressView.update((int)(item.getProg()*36000.0/100.0), item.getProg()*100.0 + "%");
        // item is final so the listener keeps this row's bean; binding a recycled row again
        // replaces the old listener with one for the new item.
        holder.learnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //进入学习中心详情
                CourseDetailsActivity.start(context,item.getClass_id(),1,item.getProd_type());

            }
        });
    }

    @Override
    public ViewHolder createViewHolder(View view) {
       StudyItemHolder holder = new StudyItemHolder();
       holder.imageView = (ImageView)view.findViewById(R.id.imgView);
       holder.titleText = (TextView) view.findViewById(R.id.CurriculumNameText);
       holder.introText = (TextView) view.findViewById(R.id.CurriculumIntroduceText);
       holder.progressView = (CircleProgressView) view.findViewById(R.id.circleProgressBar);
       holder.learnLayout = (LinearLayout) view.findViewById(R.id.ll_learn);
       return holder;
    }

     /**
      * Holds the five row views found in createViewHolder; bindViewHolder casts every holder to
      * this type.
      */
     private class StudyItemHolder extends ViewHolderAdapter.ViewHolder {
        ImageView imageView;
        TextView titleText;
        TextView introText;
        CircleProgressView progressView;
        LinearLayout learnLayout;
    }
}
