/*
 * Connects CommunityFragment to its inflated layout. The constructor looks up each required view
 * by id, stores the pager, counter, label and underline views in the fragment's fields, and
 * installs click listeners that call the fragment's handlers. The clickable views are also kept in
 * fields here, so that unbind can remove their listeners. unbind clears both the fragment's fields
 * and these references, and may run only once per binding.
 */
package com.dralenor.hunrenyuan.HryHome.Fragment.CommunityFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralenor.hunrenyuan.R;

public class CommunityFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that is how a second unbind is detected.
   */
  private CommunityFragment target;

  private View sousuoView;

  private View postsTextView;

  private View topicOfConversationTextView;

  private View establishImgView;

  private View newsView;

  @UiThread
  public CommunityFragment_ViewBinding(final CommunityFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has another type; the quoted text
    // names the field or method the view was meant for.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.newsText = Utils.findRequiredViewAsType(source, R.id.newsText, "field 'newsText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sousuoView, "method 'sousuoViewClick'");
    sousuoView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's re-enable
    // has run on the main thread, so a quick double tap runs sousuoViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sousuoViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.PostsText, "method 'TitleClick'");
    postsTextView = view;
    // Both labels route to TitleClick and pass the clicked view, and TitleClick picks the tab from
    // that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.TitleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.TopicOfConversationText, "method 'TitleClick'");
    topicOfConversationTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.TitleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.EstablishImg, "method 'EstablishImgClick'");
    establishImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.EstablishImgClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.newsView, "method 'newsViewClick'");
    newsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newsViewClick();
      }
    });
    // Argument order sets the array indices: PostsText becomes title[0] and
    // TopicOfConversationText becomes title[1], matching the fragment's page order. Underline
    // follows the same order.
    target.title = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.PostsText, "field 'title'", TextView.class), Utils.findRequiredViewAsType(source, R.id.TopicOfConversationText, "field 'title'", TextView.class));
    target.Underline = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.PostsUnderlineText, "field 'Underline'", TextView.class), Utils.findRequiredViewAsType(source, R.id.TopicOfConversationsUnderlineText, "field 'Underline'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.viewpager = null;
    target.newsText = null;
    target.title = null;
    target.Underline = null;

    // Removing the listeners keeps these views from calling back into a fragment whose fields are
    // now null.
    sousuoView.setOnClickListener(null);
    sousuoView = null;
    postsTextView.setOnClickListener(null);
    postsTextView = null;
    topicOfConversationTextView.setOnClickListener(null);
    topicOfConversationTextView = null;
    establishImgView.setOnClickListener(null);
    establishImgView = null;
    newsView.setOnClickListener(null);
    newsView = null;
  }
}
