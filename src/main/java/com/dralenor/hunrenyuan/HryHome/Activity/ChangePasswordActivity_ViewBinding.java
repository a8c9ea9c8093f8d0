/*
 * Binds ChangePasswordActivity's fields to views in its layout and routes clicks to its methods.
 * The constructor finds each required view by id and casts it into a field. It then attaches
 * debounced listeners that call LButtonClick and okTextClick. unbind clears the fields and
 * listeners. The one-argument constructor searches the window's decor view, so the content view
 * must already be set.
 */
package com.dralenor.hunrenyuan.HryHome.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralenor.hunrenyuan.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View lButtonView;

  /**
   * okText has no field in the activity, so this reference is the only way unbind can reach its
   * listener.
   */
  private View okTextView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
    // One lookup serves both the LButton field and its click method, so the view is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.LButton, "field 'LButton' and method 'LButtonClick'");
    target.LButton = Utils.castView(view, R.id.LButton, "field 'LButton'", ImageView.class);
    lButtonView = view;
    // A debounced listener ignores a further click that arrives right after one is handled, so a
    // quick double tap calls LButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.LButtonClick();
      }
    });
    target.YPWEdit = Utils.findRequiredViewAsType(source, R.id.YPWEdit, "field 'YPWEdit'", TextView.class);
    target.XPWEdit = Utils.findRequiredViewAsType(source, R.id.XPWEdit, "field 'XPWEdit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.okText, "method 'okTextClick'");
    okTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.okTextClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run, so each binding can be
    // unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TitleText = null;
    target.LButton = null;
    target.YPWEdit = null;
    target.XPWEdit = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener objects.
    lButtonView.setOnClickListener(null);
    lButtonView = null;
    okTextView.setOnClickListener(null);
    okTextView = null;
  }
}
