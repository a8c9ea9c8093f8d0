/*
 * Attaches a CouponListSelectActivity to its views. The title, the confirm text and the coupon
 * list go into the activity's fields, and debounced listeners send confirm-text taps to sure() and
 * back-button taps to goBack(). unbind() clears those fields and removes both listeners, and it
 * throws IllegalStateException if called a second time.
 */
package com.dralenor.hunrenyuan.HryCourse.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralenor.hunrenyuan.R;

public class CouponListSelectActivity_ViewBinding implements Unbinder {
  private CouponListSelectActivity target;

  private View textView;

  private View leftButtonView;

  @UiThread
  public CouponListSelectActivity_ViewBinding(CouponListSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponListSelectActivity_ViewBinding(final CouponListSelectActivity target,
      View source) {
    this.target = target;

    View view;
    target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
    // A single lookup supplies both the text field and the sure() listener; castView throws if the
    // view is not a TextView.
    view = Utils.findRequiredView(source, R.id.text, "field 'text' and method 'sure'");
    target.text = Utils.castView(view, R.id.text, "field 'text'", TextView.class);
    textView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sure();
      }
    });
    target.lv_coupon = Utils.findRequiredViewAsType(source, R.id.lv_coupon, "field 'lv_coupon'", ListView.class);
    // left_button is bound only for its listener, so the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.left_button, "method 'goBack'");
    leftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponListSelectActivity target = this.target;
    // target is nulled right after this check, so any repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TitleText = null;
    target.text = null;
    target.lv_coupon = null;

    textView.setOnClickListener(null);
    textView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
  }
}
