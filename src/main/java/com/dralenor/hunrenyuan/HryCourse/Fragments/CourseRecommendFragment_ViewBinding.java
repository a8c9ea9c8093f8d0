/*
 * Connects CourseRecommendFragment to its layout. The constructor fills the seven view fields from
 * the root view and hooks four clickable views to the fragment's click methods. It keeps each
 * clickable view in a field so unbind can detach its listener later. unbind clears the fields and
 * the listeners in a single pass and may be called only once.
 */
package com.dralenor.hunrenyuan.HryCourse.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralenor.hunrenyuan.HryCourse.LabelsView;
import com.dralenor.hunrenyuan.R;
import com.jude.rollviewpager.RollPagerView;
import com.zhouwei.mzbanner.MZBannerView;

/**
 * CourseRecommendFragment的绑定器
 */
public class CourseRecommendFragment_ViewBinding implements Unbinder {
    private CourseRecommendFragment target;

    /**
     * Holds the adjust-direction view, whose clicks go to adjustFollowDirection. The next three
     * fields hold the look-more rows.
     */
    private View stepOneView;
    private View recommendLookMoreView;
    private View hotLookMoreView;
    private View freeLookMoreView;

    @UiThread
    public CourseRecommendFragment_ViewBinding(final CourseRecommendFragment target, View source) {
        this.target = target;

        // One local variable is reused for each clickable view in turn. Its value is copied into a
        // field right away, before the next lookup overwrites it.
        View view;
        // Every lookup is required. A missing id or a view of the wrong type stops binding with an
        // exception that names the field or method involved.
        target.rpv_course_recommend = Utils.findRequiredViewAsType(source, R.id.rpv_course_recommend, "field 'rpv_course_recommend'", RollPagerView.class);
        target.mz_recommend = Utils.findRequiredViewAsType(source, R.id.mz_recommend, "field 'mz_recommend'", MZBannerView.class);
        target.mz_free = Utils.findRequiredViewAsType(source, R.id.mz_free, "field 'mz_free'", MZBannerView.class);
        target.mz_hot = Utils.findRequiredViewAsType(source, R.id.mz_hot, "field 'mz_hot'", MZBannerView.class);
        target.rv_teacher = Utils.findRequiredViewAsType(source, R.id.rv_teacher, "field 'rv_teacher'", RecyclerView.class);
        target.tv_not_follow = Utils.findRequiredViewAsType(source, R.id.tv_not_follow, "field 'tv_not_follow'", TextView.class);
        target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
        view = Utils.findRequiredView(source, R.id.tv_adjustment_follow_direction, "method 'adjustFollowDirection'");
        stepOneView = view;
        // Clicks are debounced before they reach the fragment's handler. The same pattern repeats
        // below for the three look-more rows.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.adjustFollowDirection();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_recommend_look_more, "method 'recommendLookMore'");
        recommendLookMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.recommendLookMore();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_hot_look_more, "method 'hotLookMore'");
        hotLookMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.hotLookMore();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_free_look_more, "method 'freeLookMore'");
        freeLookMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.freeLookMore();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseRecommendFragment target = this.target;
        // A second unbind fails fast, because target is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields keeps the fragment from holding views of a layout that is being
        // released.
        target.rpv_course_recommend = null;
        target.mz_recommend = null;
        target.mz_free = null;
        target.mz_hot = null;
        target.rv_teacher = null;
        target.tv_not_follow = null;
        target.labels = null;

        // Detaching each listener removes the references the anonymous listeners hold to the
        // fragment, and dropping the stored views then lets the layout be released.
        stepOneView.setOnClickListener(null);
        stepOneView = null;
        recommendLookMoreView.setOnClickListener(null);
        recommendLookMoreView = null;
        hotLookMoreView.setOnClickListener(null);
        hotLookMoreView = null;
        freeLookMoreView.setOnClickListener(null);
        freeLookMoreView = null;
    }
}
