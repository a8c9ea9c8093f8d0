/*
 * Binds SearchResultActivity's tab strip, pager, search field and clear icon into its fields, and
 * routes taps on the clear icon and the cancel text to its clear and cancel methods. The
 * one-argument constructor takes the window's decor view as the root and passes it to the
 * two-argument one, where each Butter Knife lookup throws if an id is missing or its view has
 * another type. The two clickable views are also kept here so that unbind can detach their
 * listeners after it nulls the activity's fields.
 */
package com.dralenor.hunrenyuan.HryCourse.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dralenor.hunrenyuan.R;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  private View imgClearView;

  private View tvCancelView;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    target.tl_search = Utils.findRequiredViewAsType(source, R.id.tl_search, "field 'tl_search'", SlidingTabLayout.class);
    target.vp_search = Utils.findRequiredViewAsType(source, R.id.vp_search, "field 'vp_search'", ViewPager.class);
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", EditText.class);
    // img_clear is both a field and the target of clear, so one lookup is cast for the field and
    // the same view is kept in imgClearView for unbind.
    target.img_clear = Utils.castView(view = Utils.findRequiredView(source, R.id.img_clear, "field 'img_clear' and method 'clear'"), R.id.img_clear, "field 'img_clear'", ImageView.class);
    imgClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clear();
      }
    });
    // tv_cancel has no field, only the cancel handler, so it is looked up untyped and kept only
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancel'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivity target = this.target;
    // Clearing target first means a second unbind throws here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl_search = null;
    target.vp_search = null;
    target.edt_search = null;
    target.img_clear = null;

    imgClearView.setOnClickListener(null);
    imgClearView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
