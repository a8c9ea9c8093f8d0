/*
 * Supplies image pages for a looping RollPagerView. getRealCount reports how many URLs there are.
 * getView builds a new full-size, center-cropped ImageView for a position and has Picasso load
 * that position's URL into it, fitted and passed through FillViewTransformation, with both caches
 * skipped.
 */
package com.dralenor.hunrenyuan.HryCourse.Adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dralenor.hunrenyuan.image.FillViewTransformation;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RollViewPagerAdapter extends LoopPagerAdapter {

    private Context context;
    private List<String> imageUrls;

    public RollViewPagerAdapter(Context context, RollPagerView rollPagerView, List<String> imageUrls) {
        super(rollPagerView);
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public View getView(ViewGroup container, int position) {
        // No view is reused, so every call creates a fresh ImageView and loads the image into it.
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        Picasso.with(context)
                .load(imageUrls.get(position))
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .fit()
                .transform(new FillViewTransformation(imageView))
                .into(imageView);
        return imageView;
    }

    @Override
    public int getRealCount() {
        // Gives the number of distinct images before looping; an empty URL list gives 0.
        return imageUrls.size();
    }

}
