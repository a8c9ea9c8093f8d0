/*
 * Binds MyPointsActivity's refresh layout, ListView, points text and back button, and connects
 * three click targets. The back button calls LButtonClick. ExchangeView and DetailedView are
 * looked up only to attach ExchangeViewClick and DetailedViewClick, with no field set. unbind
 * clears the four fields and all three listeners, and may run only once.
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

public class MyPointsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is caught.
   */
  private MyPointsActivity target;

  /**
   * Each of these three view references exists only so unbind can remove the listener it set.
   */
  private View lButtonView;

  private View exchangeView;

  private View detailedView;

  @UiThread
  public MyPointsActivity_ViewBinding(MyPointsActivity target) {
    // Searches the window's decor view, which holds the content layout after it is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPointsActivity_ViewBinding(final MyPointsActivity target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.MyPointsText = Utils.findRequiredViewAsType(source, R.id.MyPointsText, "field 'MyPointsText'", TextView.class);
    // Fetched once as a View because it is both stored as the ImageView field and given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.LButton, "field 'LButton' and method 'LButtonClick'");
    target.LButton = Utils.castView(view, R.id.LButton, "field 'LButton'", ImageView.class);
    lButtonView = view;
    // Debouncing makes a fast double tap call LButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.LButtonClick();
      }
    });
    // No field receives this view; the lookup only finds the target for the click listener, and a
    // missing id still throws.
    view = Utils.findRequiredView(source, R.id.ExchangeView, "method 'ExchangeViewClick'");
    exchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ExchangeViewClick();
      }
    });
    // Handled the same way as ExchangeView, but for DetailedViewClick.
    view = Utils.findRequiredView(source, R.id.DetailedView, "method 'DetailedViewClick'");
    detailedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.DetailedViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPointsActivity target = this.target;
    // A second unbind throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields get nulled here; ExchangeView and DetailedView have none, so they appear only in
    // the listener cleanup below.
    target.smartRefreshLayout = null;
    target.listview = null;
    target.MyPointsText = null;
    target.LButton = null;

    // Removing each listener ends its anonymous class's hold on the activity.
    lButtonView.setOnClickListener(null);
    lButtonView = null;
    exchangeView.setOnClickListener(null);
    exchangeView = null;
    detailedView.setOnClickListener(null);
    detailedView = null;
  }
}
