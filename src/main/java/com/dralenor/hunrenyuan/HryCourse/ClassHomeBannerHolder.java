/*
 * Renders one course card inside an MZBanner carousel. createView inflates the card layout and
 * caches its child views in fields; onBind fills those cached views from one
 * ClassHomeBean.DataBean, so each holder instance serves the single view it created. The cover is
 * loaded with Picasso, bypassing both memory and network caching. The difficulty and charge labels
 * come from CourseTextUtil, and the charge type and hot flag decide which parts of the card are
 * visible.
 */
package com.dralenor.hunrenyuan.HryCourse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralenor.hunrenyuan.Bean.CourseBean.ClassHomeBean;
import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.util.CourseTextUtil;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

public class ClassHomeBannerHolder implements com.zhouwei.mzbanner.holder.MZViewHolder<ClassHomeBean.DataBean> {
    private ImageView coverImage;
    private ImageView recommendIcon;
    private TextView difficultyText;
    private TextView titleText;
    private TextView freeText;
    private LinearLayout priceLayout;
    private TextView priceText;

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.app_home_item_overlap_cover, null);
        // Must run before onBind, which uses these cached fields without looking the views up
        // again.
        bindViews(view);
        return view;
    }

    private void bindViews(View root) {
        coverImage = (ImageView) root.findViewById(R.id.image_cover);
        recommendIcon = (ImageView) root.findViewById(R.id.iv_tuijian);
        difficultyText = (TextView) root.findViewById(R.id.tv_difficulty);
        titleText = (TextView) root.findViewById(R.id.tv_title);
        freeText = (TextView) root.findViewById(R.id.tv_free);
        priceLayout = (LinearLayout) root.findViewById(R.id.ll_price);
        priceText = (TextView) root.findViewById(R.id.tv_price);
    }

    @Override
    public void onBind(Context context, int position, ClassHomeBean.DataBean data) {
        Picasso.with(context).load(data.getImg_rec()).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(coverImage);
        difficultyText.setText(CourseTextUtil.getLevelName(data.getDifficulty()));
        titleText.setText(data.getTitle());

        // Charge type 1 shows the price row and hides the free label. Any other type hides the
        // price and shows the label text for that type.
        if (data.getChargeType() == 1) {
            priceLayout.setVisibility(View.VISIBLE);
            freeText.setVisibility(View.GONE);
            priceText.setText(""+data.getPrice());
        } else {
            priceLayout.setVisibility(View.GONE);
            freeText.setVisibility(View.VISIBLE);
            freeText.setText(CourseTextUtil.getChargeName(data.getChargeType()));
        }
        // Only hot value 2 shows the recommend icon. Both branches set visibility explicitly, so a
        // rebind never keeps the state left by earlier data.
        if (data.getHot()==2){
            recommendIcon.setVisibility(View.VISIBLE);
        }else {
            recommendIcon.setVisibility(View.GONE);
        }
    }
}
