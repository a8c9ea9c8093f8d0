/*
 * Fills mmpActivity's TitleText and webview fields from the layout, and routes debounced taps on
 * left_button to left_buttonClick. The one-argument constructor uses the window's decor view as
 * root, and each lookup throws if its id is missing or of the wrong type. unbind nulls the fields
 * and detaches the listener.
 */
package com.dralenor.hunrenyuan.HryCourse.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralenor.hunrenyuan.R;

public class mmpActivity_ViewBinding implements Unbinder {
  private mmpActivity target;

  private View leftButtonView;

  @UiThread
  public mmpActivity_ViewBinding(mmpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public mmpActivity_ViewBinding(final mmpActivity target, View source) {
    this.target = target;

    View view;
    target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    // left_button is bound only for its click method, so it has no field and is kept here just for
    // unbind.
    view = Utils.findRequiredView(source, R.id.left_button, "method 'left_buttonClick'");
    leftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.left_buttonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    mmpActivity target = this.target;
    // target is cleared first, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TitleText = null;
    target.webview = null;

    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
  }
}
