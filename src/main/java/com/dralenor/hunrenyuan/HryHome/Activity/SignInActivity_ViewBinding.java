/*
 * Connects SignInActivity's five @BindView fields and ten @OnClick handlers to its layout. The
 * constructor finds each required id under the given root and assigns the activity's fields. It
 * gives every clickable view a DebouncingOnClickListener that calls the matching handler, keeping
 * those views in private fields. unbind nulls the five view fields, removes all ten listeners,
 * clears its own references, and throws if it is called a second time.
 */
package com.dralenor.hunrenyuan.HryHome.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralenor.hunrenyuan.R;

public class SignInActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target is how a repeated unbind is detected.
   */
  private SignInActivity target;

  /**
   * The ten View fields hold the click targets only so that unbind can remove their listeners.
   */
  private View yjImgView;

  private View closeImgView;

  private View registerTextView;

  private View logInButtonView;

  private View codeLoginTextView;

  private View syTextView;

  private View wxImgView;

  private View qqImgView;

  private View wbImgView;

  private View forgetPasswordTextView;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    // Searches from the decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    target.BackImgView = Utils.findRequiredViewAsType(source, R.id.BackImgView, "field 'BackImgView'", ImageView.class);
    target.BackBuleView = Utils.findRequiredViewAsType(source, R.id.BackBuleView, "field 'BackBuleView'", ImageView.class);
    target.AccountNumberEdit = Utils.findRequiredViewAsType(source, R.id.AccountNumberEdit, "field 'AccountNumberEdit'", EditText.class);
    target.PasswordEdit = Utils.findRequiredViewAsType(source, R.id.PasswordEdit, "field 'PasswordEdit'", EditText.class);
    // yjImg is both a field and a click target, so the found view is cast for the field and also
    // kept in yjImgView.
    view = Utils.findRequiredView(source, R.id.yjImg, "field 'yjImg' and method 'yjImgClick'");
    target.yjImg = Utils.castView(view, R.id.yjImg, "field 'yjImg'", ImageView.class);
    yjImgView = view;
    // A click that arrives before the re-enable posted by the previous click has run is dropped;
    // the same holds for every listener below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yjImgClick();
      }
    });
    // CloseImgView and every view after it are click-only: no activity field is set for them.
    view = Utils.findRequiredView(source, R.id.CloseImgView, "method 'CloseImgViewClick'");
    closeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CloseImgViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.RegisterText, "method 'RegisterTextClick'");
    registerTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.RegisterTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.LogInButton, "method 'LogInButtonClick'");
    logInButtonView = view;
    // Each login button leads to a presenter request, so this debounce also keeps a burst of
    // clicks from sending several requests at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.LogInButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.CodeLoginText, "method 'CodeLoginTextClick'");
    codeLoginTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CodeLoginTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.SyText, "method 'SyTextClick'");
    syTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SyTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.WxImgView, "method 'WxImgViewClick'");
    wxImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.WxImgViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.QQImgView, "method 'QQImgViewClick'");
    qqImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.QQImgViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.WbImgView, "method 'WbImgViewClick'");
    wbImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.WbImgViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ForgetPasswordText, "method 'ForgetPasswordTextClick'");
    forgetPasswordTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ForgetPasswordTextClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInActivity target = this.target;
    // A second unbind throws rather than working on bindings that are already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before anything else, so the guard above catches any later call.
    this.target = null;

    target.BackImgView = null;
    target.BackBuleView = null;
    target.AccountNumberEdit = null;
    target.PasswordEdit = null;
    target.yjImg = null;

    // Each listener holds the activity through target, so removing them drops that reference from
    // the views.
    yjImgView.setOnClickListener(null);
    yjImgView = null;
    closeImgView.setOnClickListener(null);
    closeImgView = null;
    registerTextView.setOnClickListener(null);
    registerTextView = null;
    logInButtonView.setOnClickListener(null);
    logInButtonView = null;
    codeLoginTextView.setOnClickListener(null);
    codeLoginTextView = null;
    syTextView.setOnClickListener(null);
    syTextView = null;
    wxImgView.setOnClickListener(null);
    wxImgView = null;
    qqImgView.setOnClickListener(null);
    qqImgView = null;
    wbImgView.setOnClickListener(null);
    wbImgView = null;
    forgetPasswordTextView.setOnClickListener(null);
    forgetPasswordTextView = null;
  }
}
