/*
 * Binds the search fragment's list, refresh layout and count text views by id from the given root
 * view, and unbind sets all three back to null. Every lookup is required, so a missing or wrongly
 * typed view fails in the constructor.
 */
package com.dralenor.hunrenyuan.HryCourse.Fragments.CourseList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralenor.hunrenyuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchCourseListFragment_ViewBinding implements Unbinder {
  private SearchCourseListFragment target;

  @UiThread
  public SearchCourseListFragment_ViewBinding(SearchCourseListFragment target, View source) {
    this.target = target;

    target.lv_course = Utils.findRequiredViewAsType(source, R.id.lv_course, "field 'lv_course'", ListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tv_search_count = Utils.findRequiredViewAsType(source, R.id.tv_search_count, "field 'tv_search_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCourseListFragment target = this.target;
    // Nulling target on the first call makes unbind one-shot, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_course = null;
    target.smartRefreshLayout = null;
    target.tv_search_count = null;
  }
}
