/*
 * Binds CoursePublishCommentActivity's six view fields and its two click handlers to views under a
 * root view, and releases them in unbind. The constructor finds each required view by id and
 * assigns it. The send view gets a debounced listener that calls push(), and left_button gets one
 * that calls left_button(). Both click views are kept in fields so that unbind can detach their
 * listeners after nulling the activity's fields.
 */
package com.dralenor.hunrenyuan.HryCourse.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.View.RatingBarView;

public class CoursePublishCommentActivity_ViewBinding implements Unbinder {
    private CoursePublishCommentActivity target;

    private View pushView;
    private View leftButtonView;

    @UiThread
    public CoursePublishCommentActivity_ViewBinding(CoursePublishCommentActivity target) {
        // The decor view is used as the search root, so the layout must already be inflated into
        // the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CoursePublishCommentActivity_ViewBinding(final CoursePublishCommentActivity target, View source) {
        this.target = target;

        target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
        target.rbv_star = Utils.findRequiredViewAsType(source, R.id.rbv_star, "field 'rbv_star'", RatingBarView.class);
        target.iv_rating = Utils.findRequiredViewAsType(source, R.id.iv_rating, "field 'iv_rating'", ImageView.class);
        target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
        target.tv_limit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tv_limit'", TextView.class);
        View view;
        // tv_push is both a field and a click target. It is found once as a plain View, cast to
        // TextView for the field, and kept as pushView for unbind.
        view = Utils.findRequiredView(source, R.id.tv_push, "field 'tv_push' and method 'push'");
        target.tv_push = Utils.castView(view, R.id.tv_push, "field 'tv_push'", TextView.class);
        pushView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.push();
            }
        });
        // left_button only receives clicks, so it is kept in leftButtonView but never assigned to
        // an activity field.
        view = Utils.findRequiredView(source, R.id.left_button, "method 'left_button'");
        leftButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.left_button();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CoursePublishCommentActivity target = this.target;
        // A repeat call throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.TitleText = null;
        target.rbv_star = null;
        target.iv_rating = null;
        target.et_comment = null;
        target.tv_limit = null;
        target.tv_push = null;

        // Removing both listeners drops the anonymous listeners' references to the activity, which
        // they captured as the final target.
        pushView.setOnClickListener(null);
        pushView = null;
        leftButtonView.setOnClickListener(null);
        leftButtonView = null;
    }
}
