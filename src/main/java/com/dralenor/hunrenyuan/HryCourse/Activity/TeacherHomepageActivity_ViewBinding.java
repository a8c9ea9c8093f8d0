/*
 * Connects TeacherHomepageActivity's layout to its view fields and to its two click handlers, and
 * undoes both on unbind. The one-argument constructor uses the window's decor view as root, and
 * every required lookup throws if its id is absent or of another type. Only the follow text and
 * the back button get listeners, and both views are held here just so that unbind can detach them.
 * unbind nulls target before anything else, so it can run once per binding.
 */
package com.dralenor.hunrenyuan.HryCourse.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.View.CircularImageView;

public class TeacherHomepageActivity_ViewBinding implements Unbinder {
  private TeacherHomepageActivity target;

  private View tvFollowView;

  private View leftButtonView;

  @UiThread
  public TeacherHomepageActivity_ViewBinding(TeacherHomepageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherHomepageActivity_ViewBinding(final TeacherHomepageActivity target, View source) {
    this.target = target;

    View view;
    // LButton and left_button are different ids: LButton is only a field, styled in initData,
    // while left_button has no field and only routes taps.
    target.LButton = Utils.findRequiredViewAsType(source, R.id.LButton, "field 'LButton'", ImageView.class);
    target.ll_base_title = Utils.findRequiredViewAsType(source, R.id.ll_base_title, "field 'll_base_title'", LinearLayout.class);
    target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
    target.civ_head = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civ_head'", CircularImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_fans_count = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tv_fans_count'", TextView.class);
    // tv_follow is both a field and the setTeacherFollow target, so the same view is kept in
    // tvFollowView for unbind to detach.
    target.tv_follow = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tv_follow' and method 'setTeacherFollow'"), R.id.tv_follow, "field 'tv_follow'", TextView.class);
    tvFollowView = view;
    // Butter Knife's debouncing listener drops rapid repeat taps, so one double tap does not fire
    // setTeacherFollow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setTeacherFollow();
      }
    });
    target.stl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'stl'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // Back taps go to LButtonClick, which finishes the activity.
    view = Utils.findRequiredView(source, R.id.left_button, "method 'LButtonClick'");
    leftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.LButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherHomepageActivity target = this.target;
    // A second unbind reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.LButton = null;
    target.ll_base_title = null;
    target.TitleText = null;
    target.civ_head = null;
    target.tv_name = null;
    target.tv_fans_count = null;
    target.tv_follow = null;
    target.stl = null;
    target.viewpager = null;

    // Removing the listeners drops the anonymous classes' references to the activity, along with
    // the held views.
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
  }
}
