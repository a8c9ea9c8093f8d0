package com.dralenor.hunrenyuan.HryHome.Fragment;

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
 * Binds the tab layout, the pager and the search click target to ClassroomFragment. unbind() releases
 * all of them.
 */
public class ClassroomFragment_ViewBinding implements Unbinder {
  private ClassroomFragment target;

  private View searchLayout;

  @UiThread
  public ClassroomFragment_ViewBinding(final ClassroomFragment target, View source) {
    this.target = target;

    target.tl_home_course = Utils.findRequiredViewAsType(source, R.id.tl_home_course, "field 'tl_home_course'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // This view is kept in a field so that unbind() can remove its click listener later.
    searchLayout = Utils.findRequiredView(source, R.id.ll_course_search, "method 'gotoSearch'");
    searchLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassroomFragment target = this.target;
    // unbind() may run only once per binding. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl_home_course = null;
    target.viewpager = null;

    searchLayout.setOnClickListener(null);
    searchLayout = null;
  }
}
