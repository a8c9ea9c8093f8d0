/*
 * Binds MyReleaseActivity's title text, back button, ListView and SmartRefreshLayout to views
 * under a root view. It also sends back-button taps to LButtonClick through a debouncing listener.
 * unbind clears those fields and the listener, and a second call throws.
 */
package com.dralenor.hunrenyuan.HryHome.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralenor.hunrenyuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyReleaseActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind and null afterwards, which marks the binding as cleared.
   */
  private MyReleaseActivity target;

  /**
   * Saved only so unbind can remove the listener from this exact view.
   */
  private View lButtonView;

  @UiThread
  public MyReleaseActivity_ViewBinding(MyReleaseActivity target) {
    // The decor view covers the whole window, so any id from the content layout is found once that
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyReleaseActivity_ViewBinding(final MyReleaseActivity target, View source) {
    this.target = target;

    View view;
    target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
    // Obtained once as a View so the same instance becomes the ImageView field and also gets the
    // click listener.
    view = Utils.findRequiredView(source, R.id.LButton, "field 'LButton' and method 'LButtonClick'");
    target.LButton = Utils.castView(view, R.id.LButton, "field 'LButton'", ImageView.class);
    lButtonView = view;
    // Debouncing stops a rapid double tap from calling LButtonClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.LButtonClick();
      }
    });
    // Required lookups throw if the id is absent or the view has another type, so layout
    // mismatches fail during binding.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReleaseActivity target = this.target;
    // Rejects a repeated unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TitleText = null;
    target.LButton = null;
    target.listview = null;
    target.smartRefreshLayout = null;

    // Taking the listener off ends its hold on the activity, so this view cannot keep it alive.
    lButtonView.setOnClickListener(null);
    lButtonView = null;
  }
}
