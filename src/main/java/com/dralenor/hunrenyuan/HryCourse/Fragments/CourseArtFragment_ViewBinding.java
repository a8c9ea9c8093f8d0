/*
 * Connects CourseArtFragment to its layout. The constructor looks up the tab strip and the pager
 * into the fragment's fields and routes clicks on the filter area to screen(); unbind undoes all
 * of it.
 */
package com.dralenor.hunrenyuan.HryCourse.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dralenor.hunrenyuan.R;

/**
 * CourseArtFragment的绑定器
 */
public class CourseArtFragment_ViewBinding implements Unbinder {
    private CourseArtFragment target;

    private View screenView;

    @UiThread
    public CourseArtFragment_ViewBinding(final CourseArtFragment target, View source) {
        this.target = target;

        View view;
        target.stl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'stl'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.ll_screen, "method 'screen'");
        screenView = view;
        // The debouncing listener filters out rapid repeat clicks before calling screen().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.screen();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseArtFragment target = this.target;
        // A second unbind fails here, because the first call sets target to null below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stl = null;
        target.vp = null;

        // Removing the listener drops the reference the anonymous listener holds to the fragment.
        screenView.setOnClickListener(null);
        screenView = null;
    }
}
