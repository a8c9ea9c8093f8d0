/*
 * Connects AddTopicsActivity's annotated fields to views in its layout and routes clicks on the
 * back and clear icons to LButtonClick and clearEdit. The constructor looks up each required view,
 * casts it, stores it in the activity and attaches debounced listeners. unbind reverses this by
 * nulling the activity's fields and detaching the two listeners it kept, and it may run only once.
 */
package com.dralenor.hunrenyuan.HryHome.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralenor.hunrenyuan.R;

public class AddTopicsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used there to detect a second call.
   */
  private AddTopicsActivity target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View lButtonView;
  private View clearButtonView;

  @UiThread
  public AddTopicsActivity_ViewBinding(AddTopicsActivity target) {
    // Uses the window's decor view as the lookup root, so views anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTopicsActivity_ViewBinding(final AddTopicsActivity target, View source) {
    this.target = target;

    View view;
    target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
    // One lookup serves both the field and the click listener; a missing view throws, and the
    // description string names what needed it.
    view = Utils.findRequiredView(source, R.id.LButton, "field 'LButton' and method 'LButtonClick'");
    target.LButton = Utils.castView(view, R.id.LButton, "field 'LButton'", ImageView.class);
    lButtonView = view;
    // Debounced so a rapid double tap calls LButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.LButtonClick();
      }
    });
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_edt_clear, "field 'img_edt_clear' and method 'clearEdit'");
    target.img_edt_clear = Utils.castView(view, R.id.img_edt_clear, "field 'img_edt_clear'", ImageView.class);
    clearButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearEdit();
      }
    });
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTopicsActivity target = this.target;
    // A second unbind fails here instead of reaching the listener views that were already nulled
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TitleText = null;
    target.LButton = null;
    target.edt_search = null;
    target.img_edt_clear = null;
    target.listview = null;

    lButtonView.setOnClickListener(null);
    lButtonView = null;
    clearButtonView.setOnClickListener(null);
    clearButtonView = null;
  }
}
