/*
 * Fills the pager and tab strip fields of CommunityPostsFragment from the inflated view, throwing
 * if either id is missing, and sets them to null on unbind.
 */
package com.dralenor.hunrenyuan.HryHome.Fragment.CommunityFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dralenor.hunrenyuan.R;

public class CommunityPostsFragment_ViewBinding implements Unbinder {
  private CommunityPostsFragment target;

  @UiThread
  public CommunityPostsFragment_ViewBinding(CommunityPostsFragment target, View source) {
    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityPostsFragment target = this.target;
    // unbind is allowed once; a second call throws because target is already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.vp = null;
    target.tl = null;
  }
}
