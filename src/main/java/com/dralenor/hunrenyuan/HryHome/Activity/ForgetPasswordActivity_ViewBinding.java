/*
 * Binds ForgetPasswordActivity's nine view fields by id and installs debounced click handlers on
 * the back button and okText. include1 and include2 are bound as plain Views without a cast, and
 * the activity only toggles their visibility; the other fields are cast to EditText or TextView,
 * and the lookup throws if a view has another type. unbind nulls every field, detaches both kept
 * listeners and throws on a second call. The activity's layout must be set before construction,
 * because lookups start at the decor view.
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

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View lButtonView;

  private View okTextView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Uses the window's decor view as the root, so both steps' views must exist in the layout when
    // binding, including the hidden ones.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
    View view;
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
    target.TelephoneText = Utils.findRequiredViewAsType(source, R.id.TelephoneText, "field 'TelephoneText'", TextView.class);
    target.CodeEdit = Utils.findRequiredViewAsType(source, R.id.CodeEdit, "field 'CodeEdit'", EditText.class);
    target.XPWEdit = Utils.findRequiredViewAsType(source, R.id.XPWEdit, "field 'XPWEdit'", EditText.class);
    // findRequiredView returns the view uncast, which matches the View type of include1 and
    // include2.
    target.include1 = Utils.findRequiredView(source, R.id.include1, "field 'include1'");
    target.include2 = Utils.findRequiredView(source, R.id.include2, "field 'include2'");
    // okText is both a field, relabelled by the activity, and a click source, so one lookup feeds
    // both and the description names both.
    view = Utils.findRequiredView(source, R.id.okText, "field 'okText' and method 'okTextClick'");
    target.okText = Utils.castView(view, R.id.okText, "field 'okText'", TextView.class);
    okTextView = view;
    // Debounced, so a double tap within one main-thread cycle calls okTextClick once, sending a
    // single code or reset request.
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
    ForgetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws here, before any nulled view is touched.
    this.target = null;

    target.TitleText = null;
    target.LButton = null;
    target.TelephoneEdit = null;
    target.TelephoneText = null;
    target.CodeEdit = null;
    target.XPWEdit = null;
    target.include1 = null;
    target.include2 = null;
    target.okText = null;

    // Both listeners capture target, so they are detached to keep the views from holding on to the
    // activity.
    lButtonView.setOnClickListener(null);
    lButtonView = null;
    okTextView.setOnClickListener(null);
    okTextView = null;
  }
}
