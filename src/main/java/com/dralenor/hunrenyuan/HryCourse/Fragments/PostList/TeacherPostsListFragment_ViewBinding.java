/*
 * Binds TeacherPostsListFragment's refresh layout and list view from its inflated layout, and
 * clears them on unbind. The constructor is marked to run on the UI thread, after inflation.
 */
package com.dralenor.hunrenyuan.HryCourse.Fragments.PostList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralenor.hunrenyuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TeacherPostsListFragment_ViewBinding implements Unbinder {
    private TeacherPostsListFragment target;

    @UiThread
    public TeacherPostsListFragment_ViewBinding(TeacherPostsListFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or belongs to a different view class, and names
        // the field in the message.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeacherPostsListFragment target = this.target;
        // Guards against unbinding twice, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.listview = null;
    }
}
