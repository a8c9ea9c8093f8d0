/*
 * Wires CommentActivity's views and click handlers from a root view, and later tears them down
 * again. Construction looks up each required view by id, stores it in the activity's field and
 * installs debounced click listeners that forward to LButtonClick and SendOutTextClick. unbind
 * reverses this: it nulls the activity's fields and detaches the two listeners whose views it
 * kept. The activity's layout must be in place before construction, and unbind may run only once
 * per instance.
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

public class CommentActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and the null doubles as the marker that the bindings were already released.
   */
  private CommentActivity target;

  private View lButtonView;

  /**
   * SendOutText has a click handler but no field in the activity, so this reference is the only
   * way unbind can reach it.
   */
  private View sendOutView;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    // Lookups start from the window's decor view, so the content layout must already be set; a
    // missing id makes findRequiredView throw with the quoted description instead of leaving a
    // null field.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler, and the description names both so a
    // missing view reports every binding that failed.
    view = Utils.findRequiredView(source, R.id.LButton, "field 'LButton' and method 'LButtonClick'");
    target.LButton = Utils.castView(view, R.id.LButton, "field 'LButton'", ImageView.class);
    lButtonView = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread has
    // run, so a quick double tap calls LButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.LButtonClick();
      }
    });
    // findRequiredViewAsType casts to the given class and throws if the view found under this id
    // is of another type.
    target.MySpeakEdit = Utils.findRequiredViewAsType(source, R.id.MySpeakEdit, "field 'MySpeakEdit'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.SendOutText, "method 'SendOutTextClick'");
    sendOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SendOutTextClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentActivity target = this.target;
    // A second call stops here instead of dereferencing the already nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TitleText = null;
    target.LButton = null;
    target.MySpeakEdit = null;
    target.listview = null;
    target.smartRefreshLayout = null;

    // Both anonymous listeners capture target, so they are detached to keep the views from holding
    // on to the activity.
    lButtonView.setOnClickListener(null);
    lButtonView = null;
    sendOutView.setOnClickListener(null);
    sendOutView = null;
  }
}
