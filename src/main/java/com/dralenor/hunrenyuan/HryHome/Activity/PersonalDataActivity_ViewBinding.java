/*
 * Connects PersonalDataActivity's fields to the views in its layout by resource id, and routes
 * clicks on four of them to their handler methods. Each clickable view is looked up once, cast to
 * the field's type where needed, and given a DebouncingOnClickListener, which suppresses rapid
 * repeat clicks. unbind nulls every field, detaches all four listeners and may run only once.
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

public class PersonalDataActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which also marks that the bindings were cleared.
   */
  private PersonalDataActivity target;

  /**
   * These four references exist only so that unbind can remove the listeners it attached.
   */
  private View lButtonView;
  private View textView;
  private View userImgView;
  private View testViewContainer;

  @UiThread
  public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalDataActivity_ViewBinding(final PersonalDataActivity target, View source) {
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
    // A missing id makes findRequiredView throw with this description, which names the field and
    // the click method.
    view = Utils.findRequiredView(source, R.id.text, "field 'text' and method 'textClick'");
    target.text = Utils.castView(view, R.id.text, "field 'text'", TextView.class);
    textView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.textClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.UserImg, "field 'UserImg' and method 'UserImgClick'");
    target.UserImg = Utils.castView(view, R.id.UserImg, "field 'UserImg'", ImageView.class);
    userImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.UserImgClick();
      }
    });
    target.UserNameEdit = Utils.findRequiredViewAsType(source, R.id.UserNameEdit, "field 'UserNameEdit'", EditText.class);
    target.TestText = Utils.findRequiredViewAsType(source, R.id.TestText, "field 'TestText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.TestView, "field 'TestView' and method 'TestViewClick'");
    // TestView is declared as a plain View, so it is assigned without a cast.
    target.TestView = view;
    testViewContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.TestViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalDataActivity target = this.target;
    // Calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TitleText = null;
    target.LButton = null;
    target.text = null;
    target.UserImg = null;
    target.UserNameEdit = null;
    target.TestText = null;
    target.TestView = null;

    // Removing each listener drops the views' references to the listeners, which hold the
    // activity.
    lButtonView.setOnClickListener(null);
    lButtonView = null;
    textView.setOnClickListener(null);
    textView = null;
    userImgView.setOnClickListener(null);
    userImgView = null;
    testViewContainer.setOnClickListener(null);
    testViewContainer = null;
  }
}
