/*
 * Binds CheckInActivity's fields to views in its layout. The constructor finds each required view
 * by id and casts it into its field. It attaches a debounced listener to each of the four
 * back-button ids, and each listener calls LButtonClick with the clicked view. It also fills the
 * TitleText, LButton and Include arrays in the listed id order. unbind nulls every field, removes
 * the four listeners and clears target, so a second unbind throws IllegalStateException. The
 * one-argument constructor searches the window's decor view, so the content view must already be
 * set.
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

public class CheckInActivity_ViewBinding implements Unbinder {
  private CheckInActivity target;

  /**
   * Each back button's view is kept here so unbind can clear its listener after the LButton array
   * field has been nulled.
   */
  private View lButtonView;

  private View lButton2View;

  private View lButton3View;

  private View lButton4View;

  @UiThread
  public CheckInActivity_ViewBinding(CheckInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckInActivity_ViewBinding(final CheckInActivity target, View source) {
    this.target = target;

    View view;
    // Views inside all four panels are bound at once, including hidden ones, so every id must
    // exist in the layout whatever the application status is.
    target.NameEdit = Utils.findRequiredViewAsType(source, R.id.NameEdit, "field 'NameEdit'", EditText.class);
    target.IDEdit = Utils.findRequiredViewAsType(source, R.id.IDEdit, "field 'IDEdit'", EditText.class);
    target.TelephoneEdit = Utils.findRequiredViewAsType(source, R.id.TelephoneEdit, "field 'TelephoneEdit'", EditText.class);
    target.IntroduceEext = Utils.findRequiredViewAsType(source, R.id.IntroduceEext, "field 'IntroduceEext'", EditText.class);
    target.WordNumberText = Utils.findRequiredViewAsType(source, R.id.WordNumberText, "field 'WordNumberText'", TextView.class);
    target.NameText = Utils.findRequiredViewAsType(source, R.id.NameText, "field 'NameText'", TextView.class);
    target.IDText = Utils.findRequiredViewAsType(source, R.id.IDText, "field 'IDText'", TextView.class);
    target.TelephoneText = Utils.findRequiredViewAsType(source, R.id.TelephoneText, "field 'TelephoneText'", TextView.class);
    target.IntroduceText = Utils.findRequiredViewAsType(source, R.id.IntroduceText, "field 'IntroduceText'", TextView.class);
    target.UrlText = Utils.findRequiredViewAsType(source, R.id.UrlText, "field 'UrlText'", TextView.class);
    target.AccountNumberText = Utils.findRequiredViewAsType(source, R.id.AccountNumberText, "field 'AccountNumberText'", TextView.class);
    target.PasswordText = Utils.findRequiredViewAsType(source, R.id.PasswordText, "field 'PasswordText'", TextView.class);
    target.CopyButton = Utils.findRequiredViewAsType(source, R.id.CopyButton, "field 'CopyButton'", TextView.class);
    target.Telephone3Text = Utils.findRequiredViewAsType(source, R.id.Telephone3Text, "field 'Telephone3Text'", TextView.class);
    target.Title4Text = Utils.findRequiredViewAsType(source, R.id.Title4Text, "field 'Title4Text'", TextView.class);
    target.ReasonText = Utils.findRequiredViewAsType(source, R.id.ReasonText, "field 'ReasonText'", TextView.class);
    target.okText = Utils.findRequiredViewAsType(source, R.id.okText, "field 'okText'", TextView.class);
    // Each back-button id is looked up twice: here for its listener and again below for the
    // LButton array. Both lookups return the same view.
    view = Utils.findRequiredView(source, R.id.LButton, "method 'LButtonClick'");
    lButtonView = view;
    // A debounced listener ignores a further click that arrives right after one is handled, so a
    // quick double tap on back calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.LButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.LButton2, "method 'LButtonClick'");
    lButton2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.LButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.LButton3, "method 'LButtonClick'");
    lButton3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.LButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.LButton4, "method 'LButtonClick'");
    lButton4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.LButtonClick(v);
      }
    });
    // The lookups never return null, so Utils.arrayOf keeps the given order: index 0 is TitleText,
    // 1 is TitleText2, and so on.
    target.TitleText = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.TitleText2, "field 'TitleText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.TitleText3, "field 'TitleText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.TitleText4, "field 'TitleText'", TextView.class));
    target.LButton = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.LButton, "field 'LButton'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.LButton2, "field 'LButton'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.LButton3, "field 'LButton'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.LButton4, "field 'LButton'", ImageView.class));
    // Include holds plain Views with no cast, since the activity only changes their visibility.
    // Its order matches the step numbers used by showStep.
    target.Include = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.Include1, "field 'Include'"), 
        Utils.findRequiredView(source, R.id.Include2, "field 'Include'"), 
        Utils.findRequiredView(source, R.id.Include3, "field 'Include'"), 
        Utils.findRequiredView(source, R.id.Include4, "field 'Include'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no views, and any later use of these fields in it
    // throws NullPointerException.
    target.NameEdit = null;
    target.IDEdit = null;
    target.TelephoneEdit = null;
    target.IntroduceEext = null;
    target.WordNumberText = null;
    target.NameText = null;
    target.IDText = null;
    target.TelephoneText = null;
    target.IntroduceText = null;
    target.UrlText = null;
    target.AccountNumberText = null;
    target.PasswordText = null;
    target.CopyButton = null;
    target.Telephone3Text = null;
    target.Title4Text = null;
    target.ReasonText = null;
    target.okText = null;
    target.TitleText = null;
    target.LButton = null;
    target.Include = null;

    // Removing the listeners stops the back buttons from holding the activity through the
    // anonymous listener objects.
    lButtonView.setOnClickListener(null);
    lButtonView = null;
    lButton2View.setOnClickListener(null);
    lButton2View = null;
    lButton3View.setOnClickListener(null);
    lButton3View = null;
    lButton4View.setOnClickListener(null);
    lButton4View = null;
  }
}
