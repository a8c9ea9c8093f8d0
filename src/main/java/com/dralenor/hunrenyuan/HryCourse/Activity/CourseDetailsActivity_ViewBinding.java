/*
 * Attaches a CourseDetailsActivity to its layout. The constructor stores 36 views from source in
 * the activity's fields and wires debounced click listeners on nine views to the activity's
 * handlers, from share() and PayAll() to goBack() and LookMore(). Five of the clicked views are
 * also fields, each found once and cast to its type; the other four are kept only in this class.
 * The one-argument constructor searches the window's decor view, so the content view must already
 * be set. unbind() undoes everything in one pass and throws IllegalStateException on a second
 * call.
 */
package com.dralenor.hunrenyuan.HryCourse.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.View.CircularImageView;
import com.dralenor.hunrenyuan.View.NonSlidingWebView;
import com.dralenor.hunrenyuan.View.RatingBarView;
import com.dralenor.hunrenyuan.View.mStandardGSYVideoPlayer;

public class CourseDetailsActivity_ViewBinding implements Unbinder {
  private CourseDetailsActivity target;

  /**
   * The nine View fields hold each clicked view only so that unbind() can detach its listener.
   */
  private View rButtonView;

  private View followView;

  private View tryToSeeView;

  private View pushCommentView;

  private View teacherView;

  private View collectionView;

  private View leftButtonView;

  private View buyView;

  private View lookMoreView;

  @UiThread
  public CourseDetailsActivity_ViewBinding(CourseDetailsActivity target) {
    // Uses the decor view of the activity's window as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailsActivity_ViewBinding(final CourseDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when the id is missing or the view is of
    // another class, so the layout must contain every id below with the matching type.
    target.ll_base_title = Utils.findRequiredViewAsType(source, R.id.ll_base_title, "field 'll_base_title'", LinearLayout.class);
    target.tv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tv_top'", TextView.class);
    // The LButton field is the view R.id.LButton, while the goBack() click handler is attached to
    // R.id.left_button further down. These are two separate views.
    target.LButton = Utils.findRequiredViewAsType(source, R.id.LButton, "field 'LButton'", ImageView.class);
    target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
    // One lookup serves both the RButton field and the share() handler; castView fails if the
    // view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.RButton, "field 'RButton' and method 'share'");
    target.RButton = Utils.castView(view, R.id.RButton, "field 'RButton'", ImageView.class);
    rButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share();
      }
    });
    // The field is named standardGSYVideoPlayer, but its view id is video_player and its type is
    // mStandardGSYVideoPlayer; a change to either the id or the type in the layout must be matched
    // here.
    target.standardGSYVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'standardGSYVideoPlayer'", mStandardGSYVideoPlayer.class);
    target.abl = Utils.findRequiredViewAsType(source, R.id.abl, "field 'abl'", AppBarLayout.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
    // Follows the same pattern as RButton: one lookup feeds both the tv_follow field and the
    // setTeacherFollow() listener, and followView keeps the view for unbind().
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tv_follow' and method 'setTeacherFollow'");
    target.tv_follow = Utils.castView(view, R.id.tv_follow, "field 'tv_follow'", TextView.class);
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setTeacherFollow();
      }
    });
    target.civ_teacher = Utils.findRequiredViewAsType(source, R.id.civ_teacher, "field 'civ_teacher'", CircularImageView.class);
    target.tv_course_name = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tv_course_name'", TextView.class);
    target.tv_studied_number = Utils.findRequiredViewAsType(source, R.id.tv_studied_number, "field 'tv_studied_number'", TextView.class);
    // RatingBarView is a custom view class, so the cast accepts only that type or a subclass of it
    // at this id.
    target.rbv_score = Utils.findRequiredViewAsType(source, R.id.rbv_score, "field 'rbv_score'", RatingBarView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    // ll_try_to_see is cast to LinearLayout, so the layout element must be a LinearLayout or a
    // subclass of it, or binding throws before tryToSee() is wired.
    view = Utils.findRequiredView(source, R.id.ll_try_to_see, "field 'll_try_to_see' and method 'tryToSee'");
    target.ll_try_to_see = Utils.castView(view, R.id.ll_try_to_see, "field 'll_try_to_see'", LinearLayout.class);
    tryToSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tryToSee();
      }
    });
    // Only the field is bound for the tab layout; no tab listener is set in this class.
    target.ctl = Utils.findRequiredViewAsType(source, R.id.ctl, "field 'ctl'", CommonTabLayout.class);
    target.tv_index_synopsis = Utils.findRequiredViewAsType(source, R.id.tv_index_synopsis, "field 'tv_index_synopsis'", TextView.class);
    // iv_collection has no listener of its own; collection taps go to a separate view,
    // ll_collection, which is bound to setCourseCollection() below.
    target.iv_collection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'iv_collection'", ImageView.class);
    target.wv_synopsis = Utils.findRequiredViewAsType(source, R.id.wv_synopsis, "field 'wv_synopsis'", NonSlidingWebView.class);
    target.tv_index_chapter = Utils.findRequiredViewAsType(source, R.id.tv_index_chapter, "field 'tv_index_chapter'", TextView.class);
    target.nslv_chapter = Utils.findRequiredViewAsType(source, R.id.nslv_chapter, "field 'nslv_chapter'", ListView.class);
    target.tv_index_evaluate = Utils.findRequiredViewAsType(source, R.id.tv_index_evaluate, "field 'tv_index_evaluate'", TextView.class);
    target.tv_evaluate_count = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_count, "field 'tv_evaluate_count'", TextView.class);
    // comment is bound with findRequiredView and no cast, so any view class is accepted at this
    // id.
    target.comment = Utils.findRequiredView(source, R.id.comment, "field 'comment'");
    target.civ_comment_head = Utils.findRequiredViewAsType(source, R.id.civ_comment_head, "field 'civ_comment_head'", CircularImageView.class);
    target.tv_comment_name = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tv_comment_name'", TextView.class);
    target.tv_comment_time = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tv_comment_time'", TextView.class);
    target.rbv_comment_score = Utils.findRequiredViewAsType(source, R.id.rbv_comment_score, "field 'rbv_comment_score'", RatingBarView.class);
    target.tv_comment_content = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tv_comment_content'", TextView.class);
    // tv_push_comment is both a field and the trigger for toPushComment().
    view = Utils.findRequiredView(source, R.id.tv_push_comment, "field 'tv_push_comment' and method 'toPushComment'");
    target.tv_push_comment = Utils.castView(view, R.id.tv_push_comment, "field 'tv_push_comment'", TextView.class);
    pushCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toPushComment();
      }
    });
    // The integral container and its two text views are fields only; none of them gets a listener
    // here.
    target.fl_integral = Utils.findRequiredViewAsType(source, R.id.fl_integral, "field 'fl_integral'", FrameLayout.class);
    target.tv_need_integral = Utils.findRequiredViewAsType(source, R.id.tv_need_integral, "field 'tv_need_integral'", TextView.class);
    target.tv_deduction_price = Utils.findRequiredViewAsType(source, R.id.tv_deduction_price, "field 'tv_deduction_price'", TextView.class);
    // The handler for tv_buy is PayAll(), so the activity must keep a no-argument method with
    // exactly that name.
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tv_buy' and method 'PayAll'");
    target.tv_buy = Utils.castView(view, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.PayAll();
      }
    });
    // From here on, views are bound only for their listeners, and their references live only in
    // this class.
    view = Utils.findRequiredView(source, R.id.left_button, "method 'goBack'");
    leftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBack();
      }
    });
    // ll_teacher triggers ToTeacherHome(), while civ_teacher and tv_teacher_name above are fields
    // with no listener of their own.
    view = Utils.findRequiredView(source, R.id.ll_teacher, "method 'ToTeacherHome'");
    teacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ToTeacherHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "method 'setCourseCollection'");
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setCourseCollection();
      }
    });
    // tv_evaluate_look_more is clickable but has no field, unlike tv_evaluate_count.
    view = Utils.findRequiredView(source, R.id.tv_evaluate_look_more, "method 'LookMore'");
    lookMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.LookMore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailsActivity target = this.target;
    // Copying target into a local before nulling the field lets this call finish clearing the
    // activity's views, while any later call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is reset to null, so the activity must not use these
    // views after unbind().
    target.ll_base_title = null;
    target.tv_top = null;
    target.LButton = null;
    target.TitleText = null;
    target.RButton = null;
    target.standardGSYVideoPlayer = null;
    target.abl = null;
    target.nsv = null;
    target.tv_teacher_name = null;
    target.tv_follow = null;
    target.civ_teacher = null;
    target.tv_course_name = null;
    target.tv_studied_number = null;
    target.rbv_score = null;
    target.tv_score = null;
    target.tv_level = null;
    target.ll_try_to_see = null;
    target.ctl = null;
    target.tv_index_synopsis = null;
    target.iv_collection = null;
    target.wv_synopsis = null;
    target.tv_index_chapter = null;
    target.nslv_chapter = null;
    target.tv_index_evaluate = null;
    target.tv_evaluate_count = null;
    target.comment = null;
    target.civ_comment_head = null;
    target.tv_comment_name = null;
    target.tv_comment_time = null;
    target.rbv_comment_score = null;
    target.tv_comment_content = null;
    target.tv_push_comment = null;
    target.fl_integral = null;
    target.tv_need_integral = null;
    target.tv_deduction_price = null;
    target.tv_buy = null;

    // Each of the nine listeners is detached before its reference is dropped, so no view still
    // points at the activity through an anonymous listener.
    rButtonView.setOnClickListener(null);
    rButtonView = null;
    followView.setOnClickListener(null);
    followView = null;
    tryToSeeView.setOnClickListener(null);
    tryToSeeView = null;
    pushCommentView.setOnClickListener(null);
    pushCommentView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    teacherView.setOnClickListener(null);
    teacherView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
    lookMoreView.setOnClickListener(null);
    lookMoreView = null;
  }
}
