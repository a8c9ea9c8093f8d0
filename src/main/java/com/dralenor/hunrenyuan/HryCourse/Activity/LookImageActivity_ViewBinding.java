/*
 * Binds LookImageActivity's title and pager fields and its back-button click to views under a root
 * view, and clears them in unbind. The constructor assigns both fields from required views found
 * by id. It then attaches a debounced listener to left_button that calls leftButton(), keeping
 * that view so unbind can remove the listener.
 */
package com.dralenor.hunrenyuan.HryCourse.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralenor.hunrenyuan.R;

public class LookImageActivity_ViewBinding implements Unbinder {
    private LookImageActivity target;

    private View leftButtonView;

    @UiThread
    public LookImageActivity_ViewBinding(LookImageActivity target) {
        // The decor view is the search root, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LookImageActivity_ViewBinding(final LookImageActivity target, View source) {
        this.target = target;

        target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
        target.vp_image = Utils.findRequiredViewAsType(source, R.id.vp_image, "field 'vp_image'", ViewPager.class);
        View view;
        // left_button has no activity field; it is kept only so that unbind can detach its
        // listener.
        view = Utils.findRequiredView(source, R.id.left_button, "method 'leftButton'");
        leftButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.leftButton();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LookImageActivity target = this.target;
        // The first unbind nulls target, so any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.TitleText = null;
        target.vp_image = null;

        leftButtonView.setOnClickListener(null);
        leftButtonView = null;
    }
}
