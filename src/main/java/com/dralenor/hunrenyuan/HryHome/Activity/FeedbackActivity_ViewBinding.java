/*
 * Binds FeedbackActivity's title, back button and two input fields by id, and attaches debounced
 * click handlers to the back button and the submit control. The submit control has no field in the
 * activity, so its view is held only in submissionView, which unbind uses to detach its listener.
 * unbind also nulls the four activity fields and clears target, so a second call throws. The
 * activity's layout must be set before construction, since lookups start from the decor view.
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

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View lButtonView;

  private View submissionView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Lookups run against the decor view; a missing id throws with the quoted description instead
    // of leaving a null field.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.LButton, "field 'LButton' and method 'LButtonClick'");
    target.LButton = Utils.castView(view, R.id.LButton, "field 'LButton'", ImageView.class);
    lButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.LButtonClick();
      }
    });
    target.TelephoneEdit = Utils.findRequiredViewAsType(source, R.id.TelephoneEdit, "field 'TelephoneEdit'", EditText.class);
    target.OpinionText = Utils.findRequiredViewAsType(source, R.id.OpinionText, "field 'OpinionText'", EditText.class);
    // Bound for its click only; if SubmissionText is missing, the thrown error's description names
    // the method.
    view = Utils.findRequiredView(source, R.id.SubmissionText, "method 'SubmissionTextClick'");
    submissionView = view;
    // Debounced, so a double tap within one main-thread cycle triggers SubmissionTextClick, and
    // therefore one presenter call, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SubmissionTextClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already nulled
    // listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TitleText = null;
    target.LButton = null;
    target.TelephoneEdit = null;
    target.OpinionText = null;

    // Both listeners capture target, so they are detached to stop the views from holding on to the
    // activity.
    lButtonView.setOnClickListener(null);
    lButtonView = null;
    submissionView.setOnClickListener(null);
    submissionView = null;
  }
}
