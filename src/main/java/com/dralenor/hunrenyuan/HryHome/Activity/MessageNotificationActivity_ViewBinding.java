/*
 * Binds MessageNotificationActivity's title, back button, two count texts and list. It also
 * attaches click listeners to the back button and to meCollectionView and meCommentView, which
 * have no fields of their own. The constructor that takes only the activity searches its window's
 * decor view. unbind nulls the five fields and detaches the three listeners held in lButtonView,
 * collectionView and commentView.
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

/**
 * @DESCRIPTION: 消息通知
 */

public class MessageNotificationActivity_ViewBinding implements Unbinder {
  private MessageNotificationActivity target;

  private View lButtonView;

  /**
   * The activity declares no field for meCollectionView, so this reference is the only one unbind
   * can use to drop its listener.
   */
  private View collectionView;

  private View commentView;

  @UiThread
  public MessageNotificationActivity_ViewBinding(MessageNotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageNotificationActivity_ViewBinding(final MessageNotificationActivity target,
      View source) {
    this.target = target;

    View view;
    target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.LButton, "field 'LButton' and method 'LButtonClick'");
    target.LButton = Utils.castView(view, R.id.LButton, "field 'LButton'", ImageView.class);
    lButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.LButtonClick();
      }
    });
    target.meCollectionText = Utils.findRequiredViewAsType(source, R.id.meCollectionText, "field 'meCollectionText'", TextView.class);
    target.meCommentText = Utils.findRequiredViewAsType(source, R.id.meCommentText, "field 'meCommentText'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    // The local view is reused for the collection area; only a click method is bound here, not a
    // field.
    view = Utils.findRequiredView(source, R.id.meCollectionView, "method 'meCollectionViewClick'");
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.meCollectionViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.meCommentView, "method 'meCommentViewClick'");
    commentView = view;
    // Debounced clicks go to meCommentViewClick, which opens MessageNotificationActivity2 with the
    // comment title.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.meCommentViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageNotificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TitleText = null;
    target.LButton = null;
    target.meCollectionText = null;
    target.meCommentText = null;
    target.listview = null;

    lButtonView.setOnClickListener(null);
    lButtonView = null;
    // Each stored click view is detached and released, because the activity holds no reference to
    // these two.
    collectionView.setOnClickListener(null);
    collectionView = null;
    commentView.setOnClickListener(null);
    commentView = null;
  }
}
