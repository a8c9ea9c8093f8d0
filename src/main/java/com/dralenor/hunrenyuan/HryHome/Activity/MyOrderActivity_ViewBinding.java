/*
 * Connects MyOrderActivity's title text, back button, ListView and SmartRefreshLayout fields to
 * views found under a root view. It also sends back-button taps to LButtonClick through a
 * debouncing listener. unbind nulls those four fields and removes the listener, and a second call
 * throws.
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

public class MyOrderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; that null is the signal used to reject a repeated unbind.
   */
  private MyOrderActivity target;

  /**
   * Remembered so unbind can remove the listener from the same view object.
   */
  private View lButtonView;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // Uses the window's decor view as the search root, which contains the whole content layout
    // once it has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
    // Fetched as a View first because it serves two bindings: the ImageView field and the click
    // method.
    view = Utils.findRequiredView(source, R.id.LButton, "field 'LButton' and method 'LButtonClick'");
    target.LButton = Utils.castView(view, R.id.LButton, "field 'LButton'", ImageView.class);
    lButtonView = view;
    // Debouncing keeps a burst of taps from calling LButtonClick, and so finish, more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.LButtonClick();
      }
    });
    // Each required lookup throws if its id is absent or has the wrong type, so a layout change
    // shows up on the first bind.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TitleText = null;
    target.LButton = null;
    target.listView = null;
    target.smartRefreshLayout = null;

    // Without this, the listener would keep the activity reachable from a view that outlives it.
    lButtonView.setOnClickListener(null);
    lButtonView = null;
  }
}
