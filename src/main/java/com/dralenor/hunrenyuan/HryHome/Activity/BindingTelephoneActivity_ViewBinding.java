/*
 * Connects BindingTelephoneActivity's fields to its layout and routes clicks on the back icon, the
 * code button and the confirm button to LButtonClick, CodeTextClick and okTextClick. okText is
 * looked up only for its click listener and is never stored in the activity. unbind nulls the five
 * bound fields, removes all three listeners and throws if called a second time.
 */
package com.dralenor.hunrenyuan.HryHome.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralenor.hunrenyuan.R;

public class BindingTelephoneActivity_ViewBinding implements Unbinder {
  private BindingTelephoneActivity target;

  /**
   * Views that hold click listeners, kept so unbind can detach them; okTextView is the only
   * reference held to that view.
   */
  private View lButtonView;
  private View codeTextView;
  private View okTextView;

  @UiThread
  public BindingTelephoneActivity_ViewBinding(BindingTelephoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingTelephoneActivity_ViewBinding(final BindingTelephoneActivity target, View source) {
    this.target = target;

    View view;
    target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.LButton, "field 'LButton' and method 'LButtonClick'");
    target.LButton = Utils.castView(view, R.id.LButton, "field 'LButton'", ImageView.class);
    lButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.LButtonClick();
      }
    });
    target.TelephoneEdit = Utils.findRequiredViewAsType(source, R.id.TelephoneEdit, "field 'TelephoneEdit'", EditText.class);
    target.XPWEdit = Utils.findRequiredViewAsType(source, R.id.XPWEdit, "field 'XPWEdit'", EditText.class);
    // CodeText is both a field and a click target. One required lookup serves both and throws if
    // the layout lacks it.
    view = Utils.findRequiredView(source, R.id.CodeText, "field 'CodeText' and method 'CodeTextClick'");
    target.CodeText = Utils.castView(view, R.id.CodeText, "field 'CodeText'", TextView.class);
    codeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CodeTextClick();
      }
    });
    // The description names only the method because no field receives this view.
    view = Utils.findRequiredView(source, R.id.okText, "method 'okTextClick'");
    okTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.okTextClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindingTelephoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TitleText = null;
    target.LButton = null;
    target.TelephoneEdit = null;
    target.XPWEdit = null;
    // Nulling CodeText here is what stops the activity's countdown thread and makes its pending
    // label updates do nothing.
    target.CodeText = null;

    lButtonView.setOnClickListener(null);
    lButtonView = null;
    codeTextView.setOnClickListener(null);
    codeTextView = null;
    okTextView.setOnClickListener(null);
    okTextView = null;
  }
}
