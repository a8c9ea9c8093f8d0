/*
 * Connects SearchPostsListFragment's three @BindView fields to views in its inflated layout, and
 * clears them again. The constructor looks up each view by id, and unbind sets the fields to null
 * so the fragment stops holding the views.
 */
package com.dralenor.hunrenyuan.HryCourse.Fragments.PostList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralenor.hunrenyuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchPostsListFragment_ViewBinding implements Unbinder {
    private SearchPostsListFragment target;

    @UiThread
    public SearchPostsListFragment_ViewBinding(SearchPostsListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different class;
        // the quoted field name goes into that error message.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
        target.tv_search_count = Utils.findRequiredViewAsType(source, R.id.tv_search_count, "field 'tv_search_count'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchPostsListFragment target = this.target;
        // A second unbind fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.listview = null;
        target.tv_search_count = null;
    }
}
