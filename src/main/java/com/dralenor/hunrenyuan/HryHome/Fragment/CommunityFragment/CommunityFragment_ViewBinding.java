package com.dralenor.hunrenyuan.HryHome.Fragment.CommunityFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.e;

import com.dralenor.hunrenyuan.R;

/**
 * Wires the fragment's fields and click handlers to views in source. unbind reverses every
 * assignment made here.
 */
public class CommunityFragment_ViewBinding implements Unbinder {
  private CommunityFragment target;

  /**
   * Each clicked view is kept so unbind can remove its listener.
   */
  private View sousuoView;

  private View postsTextView;

  private View topicOfConversationTextView;

  private View establishImgView;

  private View newsView;

  @UiThread
  public CommunityFragment_ViewBinding(final CommunityFragment target, View source) {
    this.target = target;

    View view;
    target.viewpager = e.b(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.newsText = e.b(source, R.id.newsText, "field 'newsText'", TextView.class);
    view = e.a(source, R.id.sousuoView, "method 'sousuoViewClick'");
    sousuoView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View p0) {
        target.sousuoViewClick();
      }
    });
    // Both tab labels call TitleClick with the clicked view, which switches on its id.
    view = e.a(source, R.id.PostsText, "method 'TitleClick'");
    postsTextView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View p0) {
        target.TitleClick(p0);
      }
    });
    view = e.a(source, R.id.TopicOfConversationText, "method 'TitleClick'");
    topicOfConversationTextView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View p0) {
        target.TitleClick(p0);
      }
    });
    view = e.a(source, R.id.EstablishImg, "method 'EstablishImgClick'");
    establishImgView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View p0) {
        target.EstablishImgClick();
      }
    });
    view = e.a(source, R.id.newsView, "method 'newsViewClick'");
    newsView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View p0) {
        target.newsViewClick();
      }
    });
    // Array order fixes the indices: PostsText is 0 and TopicOfConversationText is 1. The
    // Underline order below must line up the same way.
    target.title = e.a(e.b(source, R.id.PostsText, "field 'title'", TextView.class), e.b(source, R.id.TopicOfConversationText, "field 'title'", TextView.class));
    target.Underline = e.a(e.b(source, R.id.PostsUnderlineText, "field 'Underline'", TextView.class), e.b(source, R.id.TopicOfConversationsUnderlineText, "field 'Underline'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before the fields, so any later call hits the check above.
    this.target = null;

    target.viewpager = null;
    target.newsText = null;
    target.title = null;
    target.Underline = null;

    // Removing the listeners stops these views from calling back into the fragment after unbind.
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
