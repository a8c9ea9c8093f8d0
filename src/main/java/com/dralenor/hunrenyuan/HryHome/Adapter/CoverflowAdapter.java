/*
 * Supplies one full-image page per URL to a ViewPager-style pager. instantiateItem builds an
 * ImageView, starts a Picasso load into it, adds it to the container and returns the view itself
 * as the page key. destroyItem removes that same view, and isViewFromObject matches pages to views
 * by identity. The page count is the URL list's size.
 */
package com.dralenor.hunrenyuan.HryHome.Adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dralenor.hunrenyuan.image.FillViewTransformation;

import java.util.List;

/**
 * Adapter for Coverflow
 */
public class CoverflowAdapter extends PagerAdapter {
    /**
     * Page URLs in order; the page count is this list's size.
     */
    private List<String> imageUrls;
    private Context context;

    public CoverflowAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // Every page gets a fixed 400 by 530 pixel size.
        imageView.setLayoutParams(new LinearLayout.LayoutParams(400, 530));
        // Picasso's memory and HTTP caches are both bypassed, so each new page fetches its image
        // again.
        com.squareup.picasso.Picasso.with(context).load(imageUrls.get(position)).memoryPolicy(com.squareup.picasso.MemoryPolicy.NO_CACHE).networkPolicy(com.squareup.picasso.NetworkPolicy.NO_CACHE).transform(new FillViewTransformation(imageView)).into(imageView);
        container.addView(imageView);
        // The view itself is the key that isViewFromObject and destroyItem receive.
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
