/*
 * Connects SetUpActivity's eight @BindView fields and six @OnClick handlers to views in its
 * layout. The constructor finds each id under a root view and writes it into the activity's field.
 * It also gives each clickable view a DebouncingOnClickListener that calls the matching handler.
 * The clickable views are kept in private fields only so that unbind can later detach their
 * listeners. unbind nulls the activity's fields, removes the listeners, and may be called only
 * once.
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
import com.dralenor.hunrenyuan.View.SlideView;

public class SetUpActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target is how a repeated unbind is detected.
   */
  private SetUpActivity target;

  /**
   * These six views are held only so that unbind can remove their click listeners.
   */
  private View lButtonView;

  private View textView;

  private View modifyInformationView;

  private View telephoneView;

  private View changePasswordView;

  private View cacheView;

  @UiThread
  public SetUpActivity_ViewBinding(SetUpActivity target) {
    // Searches from the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetUpActivity_ViewBinding(final SetUpActivity target, View source) {
    this.target = target;

    View view;
    target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
    // LButton is both a field and a click target, so it is found once, then cast for the field and
    // also kept in lButtonView.
    view = Utils.findRequiredView(source, R.id.LButton, "field 'LButton' and method 'LButtonClick'");
    target.LButton = Utils.castView(view, R.id.LButton, "field 'LButton'", ImageView.class);
    lButtonView = view;
    // A click that arrives before the re-enable posted by the previous click has run is dropped,
    // which holds back bursts of clicks on any of these views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.LButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.text, "field 'text' and method 'textClick'");
    target.text = Utils.castView(view, R.id.text, "field 'text'", TextView.class);
    textView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.textClick();
      }
    });
    target.DhuaText = Utils.findRequiredViewAsType(source, R.id.DhuaText, "field 'DhuaText'", TextView.class);
    target.mSlideView = Utils.findRequiredViewAsType(source, R.id.mSlideView, "field 'mSlideView'", SlideView.class);
    target.BindingText = Utils.findRequiredViewAsType(source, R.id.BindingText, "field 'BindingText'", TextView.class);
    target.EditionText = Utils.findRequiredViewAsType(source, R.id.EditionText, "field 'EditionText'", TextView.class);
    target.CacheText = Utils.findRequiredViewAsType(source, R.id.CacheText, "field 'CacheText'", TextView.class);
    // ModifyInformationView and the three views after it are click-only: no activity field is set
    // for them.
    view = Utils.findRequiredView(source, R.id.ModifyInformationView, "method 'ModifyInformationViewClick'");
    modifyInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ModifyInformationViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.TelephoneView, "method 'TelephoneViewClick'");
    telephoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.TelephoneViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ChangePasswordView, "method 'ChangePasswordViewClick'");
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ChangePasswordViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.CacheView, "method 'CacheViewClick'");
    cacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CacheViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetUpActivity target = this.target;
    // A second unbind throws rather than working on bindings that are already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before anything else, so any later unbind sees null and hits the guard above.
    this.target = null;

    target.TitleText = null;
    target.LButton = null;
    target.text = null;
    target.DhuaText = null;
    target.mSlideView = null;
    target.BindingText = null;
    target.EditionText = null;
    target.CacheText = null;

    // Each listener holds the activity through target, so removing the listeners drops that
    // reference from the views.
    lButtonView.setOnClickListener(null);
    lButtonView = null;
    textView.setOnClickListener(null);
    textView = null;
    modifyInformationView.setOnClickListener(null);
    modifyInformationView = null;
    telephoneView.setOnClickListener(null);
    telephoneView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    cacheView.setOnClickListener(null);
    cacheView = null;
  }
}
