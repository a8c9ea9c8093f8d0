/*
 * Connects PublishPostsActivity's title, back button, topic label, text field and upload view to
 * its fields, and wires four tap targets to LButtonClick, TopicOfConversationViewClick,
 * FileViewClick and okTextClick through debounced listeners. unbind nulls those fields, detaches
 * the listeners and throws if called a second time.
 */
package com.dralenor.hunrenyuan.HryHome.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.View.UploadImgView;

public class PublishPostsActivity_ViewBinding implements Unbinder {
  private PublishPostsActivity target;

  /**
   * These four views are kept only so unbind can remove their click listeners.
   */
  private View lButtonView;

  private View topicViewHolder;

  private View fileViewHolder;

  private View okTextHolder;

  /**
   * Searches the whole window's decor view, so the layout must be set before this runs; a missing
   * required id throws.
   */
  @UiThread
  public PublishPostsActivity_ViewBinding(PublishPostsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishPostsActivity_ViewBinding(final PublishPostsActivity target, View source) {
    this.target = target;

    View view;
    target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.LButton, "field 'LButton' and method 'LButtonClick'");
    target.LButton = Utils.castView(view, R.id.LButton, "field 'LButton'", ImageView.class);
    lButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.LButtonClick();
      }
    });
    target.TopicOfConversationText = Utils.findRequiredViewAsType(source, R.id.TopicOfConversationText, "field 'TopicOfConversationText'", TextView.class);
    target.WordsEdit = Utils.findRequiredViewAsType(source, R.id.WordsEdit, "field 'WordsEdit'", EditText.class);
    target.mUploadImgView = Utils.findRequiredViewAsType(source, R.id.mUploadImgView, "field 'mUploadImgView'", UploadImgView.class);
    // TopicOfConversationView and FileView have no field in the activity; they are bound only as
    // click targets.
    view = Utils.findRequiredView(source, R.id.TopicOfConversationView, "method 'TopicOfConversationViewClick'");
    topicViewHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.TopicOfConversationViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.FileView, "method 'FileViewClick'");
    fileViewHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.FileViewClick();
      }
    });
    // okText taps are filtered here and again by the one-second check inside okTextClick.
    view = Utils.findRequiredView(source, R.id.okText, "method 'okTextClick'");
    okTextHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.okTextClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishPostsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the null check above.
    this.target = null;

    target.TitleText = null;
    target.LButton = null;
    target.TopicOfConversationText = null;
    target.WordsEdit = null;
    target.mUploadImgView = null;

    // Each listener set in the constructor is removed here, so a new click binding needs a
    // matching pair of lines.
    lButtonView.setOnClickListener(null);
    lButtonView = null;
    topicViewHolder.setOnClickListener(null);
    topicViewHolder = null;
    fileViewHolder.setOnClickListener(null);
    fileViewHolder = null;
    okTextHolder.setOnClickListener(null);
    okTextHolder = null;
  }
}
