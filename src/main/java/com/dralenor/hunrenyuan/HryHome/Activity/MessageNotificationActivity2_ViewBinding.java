/*
 * Wires MessageNotificationActivity2's title, back button, refresh layout and list fields to views
 * under a root view, forwards LButton clicks to LButtonClick, and undoes this in unbind. Without a
 * root, the activity window's decor view is searched. Each lookup requires its id to be present
 * with the declared type.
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

/**
 * @DESCRIPTION: 消息通知2
 */

public class MessageNotificationActivity2_ViewBinding implements Unbinder {
  private MessageNotificationActivity2 target;

  private View lButtonView;

  @UiThread
  public MessageNotificationActivity2_ViewBinding(MessageNotificationActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageNotificationActivity2_ViewBinding(final MessageNotificationActivity2 target,
      View source) {
    this.target = target;

    View view;
    target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.LButton, "field 'LButton' and method 'LButtonClick'");
    target.LButton = Utils.castView(view, R.id.LButton, "field 'LButton'", ImageView.class);
    // Keeping the click view lets unbind detach the listener after the target's LButton field has
    // already been nulled.
    lButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.LButtonClick();
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageNotificationActivity2 target = this.target;
    // Bindings can be cleared only once; target is nulled right after this check, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TitleText = null;
    target.LButton = null;
    target.smartRefreshLayout = null;
    target.listview = null;

    // Detaching the listener drops the captured activity reference held by the anonymous class.
    lButtonView.setOnClickListener(null);
    lButtonView = null;
  }
}
