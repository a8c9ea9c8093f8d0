/*
 * Builds the pages of a course-cover pager. Each page is inflated from a cover layout, filled from
 * the DataBean at its position and added to the container, and it is removed again when the pager
 * destroys it. instantiateItem returns the view itself as the page key, so isViewFromObject
 * matches pages by identity. Filling a page takes two steps that share the view fields: bindViews
 * points the fields at the new page, then bindData writes the cover image, difficulty label,
 * title, price or free label and recommend badge.
 */
package com.dralenor.hunrenyuan.HryCourse.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralenor.hunrenyuan.Bean.CourseBean.ClassHomeBean;
import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.image.FillViewTransformation;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ContainerFragmentPagerAdapter extends PagerAdapter {

    private Context context;
    private List<ClassHomeBean.DataBean> dataList;

    /**
     * These fields only ever point at the views of the page instantiated most recently. They are
     * overwritten for each new page and are read only by bindData within that same instantiateItem
     * call.
     */
    private ImageView coverImage;
    private ImageView recommendIcon;
    private TextView difficultyText;
    private TextView titleText;
    private TextView freeText;
    private LinearLayout priceLayout;
    private TextView priceText;

    public ContainerFragmentPagerAdapter(Context context, List<ClassHomeBean.DataBean> dataList) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View coverView = LayoutInflater.from(context)
                .inflate(R.layout.app_home_item_overlap_cover, container, false);
        // bindViews must run before bindData, because bindData writes through the fields that
        // bindViews sets. In the other order, the data would land on the previously instantiated
        // page.
        bindViews(coverView);
        bindData(position);
        container.addView(coverView);
        return coverView;
    }

    private void bindViews(View coverView) {
        coverImage = coverView.findViewById(R.id.image_cover);
        recommendIcon = coverView.findViewById(R.id.iv_tuijian);
        difficultyText = coverView.findViewById(R.id.tv_difficulty);
        titleText = coverView.findViewById(R.id.tv_title);
        freeText = coverView.findViewById(R.id.tv_free);
        priceLayout = coverView.findViewById(R.id.ll_price);
        priceText = coverView.findViewById(R.id.tv_price);
    }

    private void bindData(int position) {
        ClassHomeBean.DataBean data = dataList.get(position);
        Picasso.with(context).load(data.getImg()).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).fit()
                .transform(new FillViewTransformation(coverImage)).into(coverImage);
        difficultyText.setText(getDifficultyName(data.getDifficulty()));
        titleText.setText(data.getTitle());
        // Charge type 1 is a paid course and shows its price
        if (data.getChargeType()==1){
            priceLayout.setVisibility(View.VISIBLE);
            freeText.setVisibility(View.GONE);
            // Concatenating with an empty string turns the price value into text for setText.
            priceText.setText(data.getPrice() + "");
        }else{
            priceLayout.setVisibility(View.GONE);
            freeText.setVisibility(View.VISIBLE);
            // Any charge type other than 1 reaches this branch, and its label comes from
            // getChargeTypeName. Types 2 and 3 have their own labels, and every other value falls
            // back to the type-3 label.
            freeText.setText(getChargeTypeName(data.getChargeType()));
        }

        // Hot value 2 marks a recommended course
        if (data.getHot() == 2) {
            recommendIcon.setVisibility(View.VISIBLE);
        } else {
            recommendIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    /**
     * Maps difficulty values 1 to 5 onto five level labels. 0, negative values and values above 5
     * all fall back to the level-1 label.
     */
    private String getDifficultyName(int difficulty) {
        String difficultyName;
        switch (difficulty) {
            case 1:
                difficultyName = "入门";
                break;
            case 2:
                difficultyName = "初级";
                break;
            case 3:
                difficultyName = "中级";
                break;
            case 4:
                difficultyName = "高级";
                break;
            case 5:
                difficultyName = "专业";
                break;
            default:
                difficultyName = "入门";
                break;
        }
        return difficultyName;
    }

    /**
     * Maps charge types 1 to 3 onto labels, and any other value gets the same label as type 3.
     * bindData calls this only for types other than 1, so case 1 is not reached from there.
     */
    private String getChargeTypeName(int chargeType) {
        String chargeTypeName;
        switch (chargeType) {
            case 1:
                chargeTypeName = "收费";
                break;
            case 2:
                chargeTypeName = "限时免费";
                break;
            case 3:
                chargeTypeName = "免费";
                break;
            default:
                chargeTypeName = "免费";
                break;
        }
        return chargeTypeName;
    }

}
