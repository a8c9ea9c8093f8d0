/*
 * Binds FocusOnLecturersActivity's title, back button, list and refresh layout by id, and routes
 * back-button clicks to LButtonClick through a debounced listener. The back button's view is also
 * kept in lButtonView so unbind can detach that listener. unbind nulls the four fields and target,
 * so a second call throws. The activity's layout must be set first, since lookups start at the
 * decor view.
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

public class FocusOnLecturersActivity_ViewBinding implements Unbinder {
  private FocusOnLecturersActivity target;

  private View lButtonView;

  @UiThread
  public FocusOnLecturersActivity_ViewBinding(FocusOnLecturersActivity target) {
    // A missing id under the decor view makes findRequiredView throw and name the field, so the
    // activity never sees a null view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FocusOnLecturersActivity_ViewBinding(final FocusOnLecturersActivity target, View source) {
    this.target = target;

    target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.LButton, "field 'LButton' and method 'LButtonClick'");
    target.LButton = Utils.castView(view, R.id.LButton, "field 'LButton'", ImageView.class);
    lButtonView = view;
    // Debounced: taps arriving before the main thread resets the listener are dropped, so
    // LButtonClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.LButtonClick();
      }
    });
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    // findRequiredViewAsType throws if the view under this id is not a SmartRefreshLayout.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FocusOnLecturersActivity target = this.target;
    // A second unbind throws here instead of failing on the nulled lButtonView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TitleText = null;
    target.LButton = null;
    target.listview = null;
    target.smartRefreshLayout = null;

    // The listener captures target, so it is removed to release the activity from the view.
    lButtonView.setOnClickListener(null);
    lButtonView = null;
  }
}
