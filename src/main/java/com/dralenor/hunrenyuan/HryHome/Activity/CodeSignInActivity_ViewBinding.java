/*
 * Connects CodeSignInActivity to its layout. The constructor looks up five views by id into the
 * activity's fields and attaches a debounced click listener to eight views, each of which calls
 * the matching click method on the activity. The clickable views are also kept in fields here so
 * that unbind can detach their listeners. unbind nulls the activity's view fields and those
 * listeners and can run only once, since a second call finds target null and throws.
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

public class CodeSignInActivity_ViewBinding implements Unbinder {
  private CodeSignInActivity target;

  private View viewRegisterText;

  private View viewCloseImgView;

  private View viewForgetPasswordText;

  private View viewLogInButton;

  private View viewCodeLoginText;

  private View viewWxImgView;

  private View viewQQImgView;

  private View viewWbImgView;

  @UiThread
  public CodeSignInActivity_ViewBinding(CodeSignInActivity target) {
    // Uses the window's decor view as the root, so each id is searched for in the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeSignInActivity_ViewBinding(final CodeSignInActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the string only names the field in that error.
    target.BackImgView = Utils.findRequiredViewAsType(source, R.id.BackImgView, "field 'BackImgView'", ImageView.class);
    target.BackBuleView = Utils.findRequiredViewAsType(source, R.id.BackBuleView, "field 'BackBuleView'", ImageView.class);
    target.AccountNumberEdit = Utils.findRequiredViewAsType(source, R.id.AccountNumberEdit, "field 'AccountNumberEdit'", EditText.class);
    target.PasswordEdit = Utils.findRequiredViewAsType(source, R.id.PasswordEdit, "field 'PasswordEdit'", EditText.class);
    // ForgetPasswordText is both a bound field and a click target, so it is found once as a View,
    // cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.ForgetPasswordText, "field 'ForgetPasswordText' and method 'ForgetPasswordTextClick'");
    target.ForgetPasswordText = Utils.castView(view, R.id.ForgetPasswordText, "field 'ForgetPasswordText'", TextView.class);
    viewForgetPasswordText = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables it,
    // so a rapid double tap triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ForgetPasswordTextClick();
      }
    });
    // Views that only carry a click method are not stored on the activity; only this class keeps a
    // reference to them.
    view = Utils.findRequiredView(source, R.id.CloseImgView, "method 'CloseImgViewClick'");
    viewCloseImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.CloseImgViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.RegisterText, "method 'RegisterTextClick'");
    viewRegisterText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.RegisterTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.LogInButton, "method 'LogInButtonClick'");
    viewLogInButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.LogInButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.CodeLoginText, "method 'CodeLoginTextClick'");
    viewCodeLoginText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.CodeLoginTextClick();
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
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeSignInActivity target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.BackImgView = null;
    target.BackBuleView = null;
    target.AccountNumberEdit = null;
    target.PasswordEdit = null;
    target.ForgetPasswordText = null;

    // The listeners capture the activity, so they are detached here and the views no longer
    // reference it through them.
    viewForgetPasswordText.setOnClickListener(null);
    viewForgetPasswordText = null;
    viewCloseImgView.setOnClickListener(null);
    viewCloseImgView = null;
    viewRegisterText.setOnClickListener(null);
    viewRegisterText = null;
    viewLogInButton.setOnClickListener(null);
    viewLogInButton = null;
    viewCodeLoginText.setOnClickListener(null);
    viewCodeLoginText = null;
    viewWxImgView.setOnClickListener(null);
    viewWxImgView = null;
    viewQQImgView.setOnClickListener(null);
    viewQQImgView = null;
    viewWbImgView.setOnClickListener(null);
    viewWbImgView = null;
  }
}
