/*
 * Connects a CourseListActivity's view fields and its back-button click to views found under a
 * root view, and undoes that link in unbind. The constructor looks up each required view by id and
 * stores it in the matching activity field. It then attaches a debounced click listener on
 * left_button that calls LButtonClick. unbind clears the fields and detaches the listener, and it
 * can run only once per binding.
 */
package com.dralenor.hunrenyuan.HryCourse.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralenor.hunrenyuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseListActivity_ViewBinding implements Unbinder {
    private CourseListActivity target;

    private View leftButtonView;

    @UiThread
    public CourseListActivity_ViewBinding(CourseListActivity target) {
        // The one-argument form searches from the window's decor view, so the activity's content
        // view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseListActivity_ViewBinding(final CourseListActivity target, View source) {
        this.target = target;

        target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
        target.LButton = Utils.findRequiredViewAsType(source, R.id.LButton, "field 'LButton'", ImageView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
        View view;
        // left_button is looked up only to receive clicks, with no activity field. The view is
        // still kept here so that unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.left_button, "method 'LButtonClick'");
        leftButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.LButtonClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseListActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.TitleText = null;
        target.LButton = null;
        target.smartRefreshLayout = null;
        target.tv_title = null;
        target.listview = null;

        // Detaching the listener drops the anonymous listener's hold on the activity, which it
        // captured as the final target.
        leftButtonView.setOnClickListener(null);
        leftButtonView = null;
    }
}
