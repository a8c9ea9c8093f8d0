package com.dralenor.hunrenyuan.HryCourse.Adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.d.b.r;
import com.d.b.s;
import com.d.b.v;
import com.dralenor.hunrenyuan.image.FillViewTransformation;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;

import java.util.List;

public class RollViewPagerAdapter extends LoopPagerAdapter {

    private Context context;
    private List<String> imageUrls;

    public RollViewPagerAdapter(Context context, RollPagerView rollPagerView, List<String> imageUrls) {
        super(rollPagerView);
        this.context = context;
        this.imageUrls = imageUrls;
    }

    /**
     * Builds a new full-size, centre-cropped image view on every call. Position indexes imageUrls
     * directly, so it must lie within the list.
     */
    @Override
    public View a(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        v.a(context)
                .a(imageUrls.get(position))
                .a(r.NO_CACHE)
                .a(s.NO_CACHE)
                .b()
                .a(new FillViewTransformation(imageView))
                .a(imageView);
        return imageView;
    }

    @Override
    public int a() {
        return imageUrls.size();
    }

}
