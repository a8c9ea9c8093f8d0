/*
 * Binds the teacher fragment's list and refresh layout views by id from the given root view and
 * releases them in unbind. Both lookups are required, so a missing or mistyped view fails in the
 * constructor. unbind clears target first, so a second call throws IllegalStateException instead
 * of touching the fragment again.
 */
package com.dralenor.hunrenyuan.HryCourse.Fragments.CourseList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralenor.hunrenyuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TeacherCourseListFragment_ViewBinding implements Unbinder {
  private TeacherCourseListFragment target;

  @UiThread
  public TeacherCourseListFragment_ViewBinding(TeacherCourseListFragment target, View source) {
    this.target = target;

    target.lv_course = Utils.findRequiredViewAsType(source, R.id.lv_course, "field 'lv_course'", ListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherCourseListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_course = null;
    target.smartRefreshLayout = null;
  }
}
