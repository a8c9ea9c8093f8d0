/*
 * Finds MyCouponActivity's title text, back button, ViewPager and SlidingTabLayout in a root view
 * and stores them in the activity's fields. It also routes back-button clicks to LButtonClick
 * through a debouncing listener. unbind reverses both steps and may run only once per binding.
 */
package com.dralenor.hunrenyuan.HryHome.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dralenor.hunrenyuan.R;

public class MyCouponActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind sets it to null, and a second unbind
   * call detects that.
   */
  private MyCouponActivity target;

  /**
   * Kept only so unbind can take off the click listener set on this view.
   */
  private View lButtonView;

  @UiThread
  public MyCouponActivity_ViewBinding(MyCouponActivity target) {
    // The decor view is the window's top-level view, so every id in the activity's content layout
    // can be found under it; the content view must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCouponActivity_ViewBinding(final MyCouponActivity target, View source) {
    this.target = target;

    View view;
    target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
    // Looked up once as a plain View so the same object gets the click listener and is then cast
    // for the ImageView field; the description string appears in the exception if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.LButton, "field 'LButton' and method 'LButtonClick'");
    target.LButton = Utils.castView(view, R.id.LButton, "field 'LButton'", ImageView.class);
    lButtonView = view;
    // The debouncing listener ignores further taps until it re-enables itself, so a quick double
    // tap calls LButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.LButtonClick();
      }
    });
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponActivity target = this.target;
    // A repeated unbind fails loudly here instead of running into the already-nulled fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TitleText = null;
    target.LButton = null;
    target.vp = null;
    target.tl = null;

    // Detaching the listener drops the anonymous class's hold on the activity, so the view no
    // longer keeps it reachable.
    lButtonView.setOnClickListener(null);
    lButtonView = null;
  }
}
