/*
 * Binds the three statistics text views, the refresh layout and the list view of a StudyFragment
 * from its inflated layout, and unbind sets all five back to null. Each lookup throws if its id is
 * missing or has another type, and a second unbind throws IllegalStateException.
 */
package com.dralenor.hunrenyuan.HryHome.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralenor.hunrenyuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StudyFragment_ViewBinding implements Unbinder {
    private StudyFragment target;

    @UiThread
    public StudyFragment_ViewBinding(StudyFragment target, View source) {
        this.target = target;

        target.LearningTodayText = Utils.findRequiredViewAsType(source, R.id.LearningTodayText, "field 'LearningTodayText'", TextView.class);
        target.CumulativeText = Utils.findRequiredViewAsType(source, R.id.CumulativeText, "field 'CumulativeText'", TextView.class);
        target.NumText = Utils.findRequiredViewAsType(source, R.id.NumText, "field 'NumText'", TextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releasing these references lets the old view hierarchy be collected while the fragment
        // object lives on.
        target.LearningTodayText = null;
        target.CumulativeText = null;
        target.NumText = null;
        target.smartRefreshLayout = null;
        target.listview = null;
    }
}
