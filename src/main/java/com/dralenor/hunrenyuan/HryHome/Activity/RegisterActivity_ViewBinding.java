/*
 * Connects RegisterActivity to its layout. The constructor finds each view by ID, assigns the six
 * view fields and installs a debouncing click listener on eight views, each calling the matching
 * activity method. Each clickable view is also held in its own field so that unbind can detach its
 * listener and clear every reference. Lookups use the findRequired helpers, so a missing or
 * wrongly typed view fails when binding rather than later as a null.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as the "already cleared" marker.
   */
  private RegisterActivity target;

  /**
   * The view fields below exist only so unbind can remove each listener.
   */
  private View viewObtainCodeText;

  private View viewCnmmp;

  private View viewRegisterButton;

  private View viewWxImgView;

  private View viewQQImgView;

  private View viewWbImgView;

  private View viewCloseImgView;

  private View viewSignInText;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.BackImgView = Utils.findRequiredViewAsType(source, R.id.BackImgView, "field 'BackImgView'", ImageView.class);
    target.BackBlueView = Utils.findRequiredViewAsType(source, R.id.BackBlueView, "field 'BackBlueView'", ImageView.class);
    // ObtainCodeText is both a field and a click target, so it is fetched once as a View and cast,
    // and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.ObtainCodeText, "field 'ObtainCodeText' and method 'ObtainCodeTextClick'");
    target.ObtainCodeText = Utils.castView(view, R.id.ObtainCodeText, "field 'ObtainCodeText'", TextView.class);
    viewObtainCodeText = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable it posts to the main
    // thread has run, and that gate is shared by all such listeners. A quick double tap therefore
    // triggers one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ObtainCodeTextClick();
      }
    });
    target.TelephoneEdit = Utils.findRequiredViewAsType(source, R.id.TelephoneEdit, "field 'TelephoneEdit'", EditText.class);
    target.CodeEdit = Utils.findRequiredViewAsType(source, R.id.CodeEdit, "field 'CodeEdit'", EditText.class);
    target.PasswordEdit = Utils.findRequiredViewAsType(source, R.id.PasswordEdit, "field 'PasswordEdit'", EditText.class);
    // cnmmp has no field on the activity; it is looked up only to attach its click.
    view = Utils.findRequiredView(source, R.id.cnmmp, "method 'cnmmpClick'");
    viewCnmmp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cnmmpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.RegisterButton, "method 'RegisterButtonClick'");
    viewRegisterButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.RegisterButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.WxImgView, "method 'WxImgViewClick'");
    viewWxImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.WxImgViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.QQImgView, "method 'QQImgViewClick'");
    viewQQImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.QQImgViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.WbImgView, "method 'WbImgViewClick'");
    viewWbImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.WbImgViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.CloseImgView, "method 'CloseImgViewClick'");
    viewCloseImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.CloseImgViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.SignInText, "method 'SignInTextClick'");
    viewSignInText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.SignInTextClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what RegisterActivity's countdown thread checks to stop posting
    // updates.
    target.BackImgView = null;
    target.BackBlueView = null;
    target.ObtainCodeText = null;
    target.TelephoneEdit = null;
    target.CodeEdit = null;
    target.PasswordEdit = null;

    // Removing the listeners drops their captured reference to the activity.
    viewObtainCodeText.setOnClickListener(null);
    viewObtainCodeText = null;
    viewCnmmp.setOnClickListener(null);
    viewCnmmp = null;
    viewRegisterButton.setOnClickListener(null);
    viewRegisterButton = null;
    viewWxImgView.setOnClickListener(null);
    viewWxImgView = null;
    viewQQImgView.setOnClickListener(null);
    viewQQImgView = null;
    viewWbImgView.setOnClickListener(null);
    viewWbImgView = null;
    viewCloseImgView.setOnClickListener(null);
    viewCloseImgView = null;
    viewSignInText.setOnClickListener(null);
    viewSignInText = null;
  }
}
