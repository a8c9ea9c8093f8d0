/*
 * Connects the views of PostDetailsActivity's layout to the activity's fields and sends taps on
 * some of them to its handler methods. unbind then undoes both. The constructor finds each view by
 * id under source, casts it to the field's type and assigns it on target. Views that get a click
 * listener are also kept in private fields here, so unbind can detach those listeners later. Build
 * one instance on the UI thread once the layout is in place. A second unbind throws, because the
 * first call clears target.
 */
package com.dralenor.hunrenyuan.HryHome.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.View.mStandardGSYVideoPlayer;

/**
 * Each instance serves one activity and is meant to be unbound once; the private View fields below
 * exist only so unbind can reach the views whose listeners it set.
 */
public class PostDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; unbind sets it to null and later checks for null to
   * detect a repeated call.
   */
  private PostDetailsActivity target;

  /**
   * The same view that fills target.LButton, kept here so its listener can be removed without
   * going through the activity's field.
   */
  private View lButtonView;

  private View rButtonView;

  /**
   * Nine holders, one per ContentImgView id, used only to detach the clickImage listeners; the
   * image views reach the activity through the ContentImgView array instead.
   */
  private View contentImgView1Holder;

  private View contentImgView2Holder;

  private View contentImgView3Holder;

  private View contentImgView4Holder;

  private View contentImgView5Holder;

  private View contentImgView6Holder;

  private View contentImgView7Holder;

  private View contentImgView8Holder;

  private View contentImgView9Holder;

  /**
   * EvaluateText2 and PlunView both route their taps to EvaluateText2Click, so that handler must
   * cope with either view as its argument.
   */
  private View evaluateText2Holder;

  private View plunViewHolder;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window; setContentView must already have run or the required lookups fail.
   */
  @UiThread
  public PostDetailsActivity_ViewBinding(PostDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws, with the quoted description in its message, if the id is
   * missing under source, so a layout without any of these ids fails here instead of leaving a
   * field null.
   */
  @UiThread
  public PostDetailsActivity_ViewBinding(final PostDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
    // LButton is both a field and a click target, so the view is found once and then cast for the
    // field, reusing the same instance for the listener.
    view = Utils.findRequiredView(source, R.id.LButton, "field 'LButton' and method 'LButtonClick'");
    target.LButton = Utils.castView(view, R.id.LButton, "field 'LButton'", ImageView.class);
    lButtonView = view;
    // A debounced listener filters rapid repeat taps before LButtonClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.LButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.RButton, "field 'RButton' and method 'RButtonClick'");
    target.RButton = Utils.castView(view, R.id.RButton, "field 'RButton'", ImageView.class);
    rButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.RButtonClick();
      }
    });
    target.LabelText = Utils.findRequiredViewAsType(source, R.id.LabelText, "field 'LabelText'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ScrollView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.UserImg = Utils.findRequiredViewAsType(source, R.id.UserImg, "field 'UserImg'", ImageView.class);
    target.UserNameText = Utils.findRequiredViewAsType(source, R.id.UserNameText, "field 'UserNameText'", TextView.class);
    target.PopularText = Utils.findRequiredViewAsType(source, R.id.PopularText, "field 'PopularText'", TextView.class);
    target.NumberText = Utils.findRequiredViewAsType(source, R.id.NumberText, "field 'NumberText'", TextView.class);
    target.TimeText = Utils.findRequiredViewAsType(source, R.id.TimeText, "field 'TimeText'", TextView.class);
    target.ContentText = Utils.findRequiredViewAsType(source, R.id.ContentText, "field 'ContentText'", TextView.class);
    // The three layout rows are bound as plain View, so the activity can only use View methods on
    // them without a cast.
    target.ContentImgLinearLayout1 = Utils.findRequiredView(source, R.id.ContentImgLinearLayout1, "field 'ContentImgLinearLayout1'");
    target.ContentImgLinearLayout2 = Utils.findRequiredView(source, R.id.ContentImgLinearLayout2, "field 'ContentImgLinearLayout2'");
    target.ContentImgLinearLayout3 = Utils.findRequiredView(source, R.id.ContentImgLinearLayout3, "field 'ContentImgLinearLayout3'");
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.EvaluateText1 = Utils.findRequiredViewAsType(source, R.id.EvaluateText1, "field 'EvaluateText1'", TextView.class);
    target.video_player = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'video_player'", mStandardGSYVideoPlayer.class);
    target.DCollectionText = Utils.findRequiredViewAsType(source, R.id.DCollectionText, "field 'DCollectionText'", TextView.class);
    target.DCommentText = Utils.findRequiredViewAsType(source, R.id.DCommentText, "field 'DCommentText'", TextView.class);
    target.DFabulousText = Utils.findRequiredViewAsType(source, R.id.DFabulousText, "field 'DFabulousText'", TextView.class);
    target.CollectionImg = Utils.findRequiredViewAsType(source, R.id.CollectionImg, "field 'CollectionImg'", ImageView.class);
    target.FabulousImg = Utils.findRequiredViewAsType(source, R.id.FabulousImg, "field 'FabulousImg'", ImageView.class);
    target.CollectionView = Utils.findRequiredView(source, R.id.CollectionView, "field 'CollectionView'");
    target.FabulousView = Utils.findRequiredView(source, R.id.FabulousView, "field 'FabulousView'");
    // ContentImgView1 through 9 are looked up twice: here only to attach the click handler, and
    // again at the end to fill the ContentImgView array.
    view = Utils.findRequiredView(source, R.id.ContentImgView1, "method 'clickImage'");
    contentImgView1Holder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passing the tapped view lets clickImage tell which of the nine images was pressed.
        target.clickImage(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ContentImgView2, "method 'clickImage'");
    contentImgView2Holder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickImage(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ContentImgView3, "method 'clickImage'");
    contentImgView3Holder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickImage(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ContentImgView4, "method 'clickImage'");
    contentImgView4Holder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickImage(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ContentImgView5, "method 'clickImage'");
    contentImgView5Holder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickImage(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ContentImgView6, "method 'clickImage'");
    contentImgView6Holder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickImage(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ContentImgView7, "method 'clickImage'");
    contentImgView7Holder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickImage(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ContentImgView8, "method 'clickImage'");
    contentImgView8Holder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickImage(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ContentImgView9, "method 'clickImage'");
    contentImgView9Holder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickImage(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.EvaluateText2, "method 'EvaluateText2Click'");
    evaluateText2Holder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.EvaluateText2Click(clickedView);
      }
    });
    // A second tap target for the same handler as EvaluateText2.
    view = Utils.findRequiredView(source, R.id.PlunView, "method 'EvaluateText2Click'");
    plunViewHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.EvaluateText2Click(clickedView);
      }
    });
    // Array order follows the ids, so index 0 holds ContentImgView1 and index 8 holds
    // ContentImgView9; the activity relies on that position-to-view mapping.
    target.ContentImgView = Utils.arrayOf(new ImageView[]{
        Utils.findRequiredViewAsType(source, R.id.ContentImgView1, "field 'ContentImgView'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.ContentImgView2, "field 'ContentImgView'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.ContentImgView3, "field 'ContentImgView'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.ContentImgView4, "field 'ContentImgView'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.ContentImgView5, "field 'ContentImgView'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.ContentImgView6, "field 'ContentImgView'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.ContentImgView7, "field 'ContentImgView'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.ContentImgView8, "field 'ContentImgView'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.ContentImgView9, "field 'ContentImgView'", ImageView.class)});
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field, so the rest of the method can still
    // null the activity's view fields.
    PostDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so even if a later step throws, another unbind call reports
    // the bindings as already cleared.
    this.target = null;

    // After this block every bound field in the activity reads null, so activity code running
    // after unbind must not touch these views.
    target.TitleText = null;
    target.LButton = null;
    target.RButton = null;
    target.LabelText = null;
    target.mScrollView = null;
    target.listview = null;
    target.UserImg = null;
    target.UserNameText = null;
    target.PopularText = null;
    target.NumberText = null;
    target.TimeText = null;
    target.ContentText = null;
    target.ContentImgLinearLayout1 = null;
    target.ContentImgLinearLayout2 = null;
    target.ContentImgLinearLayout3 = null;
    target.webView = null;
    target.EvaluateText1 = null;
    target.video_player = null;
    target.DCollectionText = null;
    target.DCommentText = null;
    target.DFabulousText = null;
    target.CollectionImg = null;
    target.FabulousImg = null;
    target.CollectionView = null;
    target.FabulousView = null;
    target.ContentImgView = null;

    // Removing each listener stops the views from calling back into the activity; every holder set
    // in the constructor is handled here, so adding a new click binding means adding its pair of
    // lines too.
    lButtonView.setOnClickListener(null);
    lButtonView = null;
    rButtonView.setOnClickListener(null);
    rButtonView = null;
    contentImgView1Holder.setOnClickListener(null);
    contentImgView1Holder = null;
    contentImgView2Holder.setOnClickListener(null);
    contentImgView2Holder = null;
    contentImgView3Holder.setOnClickListener(null);
    contentImgView3Holder = null;
    contentImgView4Holder.setOnClickListener(null);
    contentImgView4Holder = null;
    contentImgView5Holder.setOnClickListener(null);
    contentImgView5Holder = null;
    contentImgView6Holder.setOnClickListener(null);
    contentImgView6Holder = null;
    contentImgView7Holder.setOnClickListener(null);
    contentImgView7Holder = null;
    contentImgView8Holder.setOnClickListener(null);
    contentImgView8Holder = null;
    contentImgView9Holder.setOnClickListener(null);
    contentImgView9Holder = null;
    evaluateText2Holder.setOnClickListener(null);
    evaluateText2Holder = null;
    plunViewHolder.setOnClickListener(null);
    plunViewHolder = null;
  }
}
