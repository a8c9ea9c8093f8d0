/*
 * Connects BootPageActivity's fields to its layout: the pager container, the three indicator views
 * and okText, whose clicks go to okTextClick through a debounced listener. unbind nulls the five
 * fields, detaches that listener and throws if the bindings were already cleared.
 */
package com.dralenor.hunrenyuan.HryHome.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralenor.hunrenyuan.R;

import me.crosswall.lib.coverflow.core.LinkagePagerContainer;

public class BootPageActivity_ViewBinding implements Unbinder {
  private BootPageActivity target;

  /**
   * Only okText has a listener, so it is the only view kept for unbind.
   */
  private View okTextView;

  @UiThread
  public BootPageActivity_ViewBinding(BootPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BootPageActivity_ViewBinding(final BootPageActivity target, View source) {
    this.target = target;

    View view;
    // The container is bound as a field, and the activity takes the pager from it in initPager.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.pager_container, "field 'mContainer'", LinkagePagerContainer.class);
    target.SubscriptText1 = Utils.findRequiredViewAsType(source, R.id.SubscriptText1, "field 'SubscriptText1'", TextView.class);
    target.SubscriptText2 = Utils.findRequiredViewAsType(source, R.id.SubscriptText2, "field 'SubscriptText2'", TextView.class);
    target.SubscriptText3 = Utils.findRequiredViewAsType(source, R.id.SubscriptText3, "field 'SubscriptText3'", TextView.class);
    // One required lookup gives both the okText field and the click target; a missing view throws
    // with a message naming both.
    view = Utils.findRequiredView(source, R.id.okText, "field 'okText' and method 'okTextClick'");
    target.okText = Utils.castView(view, R.id.okText, "field 'okText'", TextView.class);
    okTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.okTextClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BootPageActivity target = this.target;
    // A second unbind throws here instead of touching the okTextView that was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.SubscriptText1 = null;
    target.SubscriptText2 = null;
    target.SubscriptText3 = null;
    target.okText = null;

    okTextView.setOnClickListener(null);
    okTextView = null;
  }
}
