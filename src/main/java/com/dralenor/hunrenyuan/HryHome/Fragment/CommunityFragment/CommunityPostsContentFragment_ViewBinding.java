/*
 * Fills the refresh layout and list fields of CommunityPostsContentFragment from the inflated
 * view, and sets them back to null on unbind. A missing id makes the lookup throw. unbind may be
 * called once; a repeat throws.
 */
package com.dralenor.hunrenyuan.HryHome.Fragment.CommunityFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralenor.hunrenyuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommunityPostsContentFragment_ViewBinding implements Unbinder {
  private CommunityPostsContentFragment target;

  @UiThread
  public CommunityPostsContentFragment_ViewBinding(CommunityPostsContentFragment target,
      View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityPostsContentFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any later unbind fail the null check above.
    this.target = null;

    target.smartRefreshLayout = null;
    target.listview = null;
  }
}
