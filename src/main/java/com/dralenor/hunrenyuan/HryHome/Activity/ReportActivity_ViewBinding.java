/*
 * Connects ReportActivity to its layout. It finds TitleText, LButton, YjEdit and WordNumber, wires
 * debounced clicks for LButton, the six reason images and SubmissionText, and fills the img array.
 * All six image listeners call the same imgClick and pass the tapped view, so the activity can
 * switch on its ID. unbind clears the activity's fields and detaches every listener, and a second
 * call throws.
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

public class ReportActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null marks the bindings as cleared.
   */
  private ReportActivity target;

  private View viewLButton;

  /**
   * Each image needs its own field so unbind can remove its listener, while the activity only sees
   * them through the img array.
   */
  private View viewImg0;

  private View viewImg1;

  private View viewImg2;

  private View viewImg3;

  private View viewImg4;

  private View viewImg5;

  private View viewSubmissionText;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
    // LButton is both a field and a click target, so the looked-up view is cast and then given the
    // listener.
    view = Utils.findRequiredView(source, R.id.LButton, "field 'LButton' and method 'LButtonClick'");
    target.LButton = Utils.castView(view, R.id.LButton, "field 'LButton'", ImageView.class);
    viewLButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.LButtonClick();
      }
    });
    target.YjEdit = Utils.findRequiredViewAsType(source, R.id.YjEdit, "field 'YjEdit'", EditText.class);
    target.WordNumber = Utils.findRequiredViewAsType(source, R.id.WordNumber, "field 'WordNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img0, "method 'imgClick'");
    viewImg0 = view;
    // Passes v through so imgClick can tell which of the six images was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.imgClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img1, "method 'imgClick'");
    viewImg1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.imgClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img2, "method 'imgClick'");
    viewImg2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.imgClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img3, "method 'imgClick'");
    viewImg3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.imgClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img4, "method 'imgClick'");
    viewImg4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.imgClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img5, "method 'imgClick'");
    viewImg5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.imgClick(v);
      }
    });
    // SubmissionText gets no field; it is looked up only for its click.
    view = Utils.findRequiredView(source, R.id.SubmissionText, "method 'SubmissionTextClick'");
    viewSubmissionText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.SubmissionTextClick();
      }
    });
    // The array is built from separate lookups of the same IDs in img0 to img5 order. That order
    // makes img[n] in updateImg match the index chosen in imgClick.
    target.img = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.img0, "field 'img'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.img1, "field 'img'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.img2, "field 'img'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.img3, "field 'img'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.img4, "field 'img'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.img5, "field 'img'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any access from the activity to these fields or to img sees null.
    target.TitleText = null;
    target.LButton = null;
    target.YjEdit = null;
    target.WordNumber = null;
    target.img = null;

    // Detaching the listeners drops their captured reference to the activity.
    viewLButton.setOnClickListener(null);
    viewLButton = null;
    viewImg0.setOnClickListener(null);
    viewImg0 = null;
    viewImg1.setOnClickListener(null);
    viewImg1 = null;
    viewImg2.setOnClickListener(null);
    viewImg2 = null;
    viewImg3.setOnClickListener(null);
    viewImg3 = null;
    viewImg4.setOnClickListener(null);
    viewImg4 = null;
    viewImg5.setOnClickListener(null);
    viewImg5 = null;
    viewSubmissionText.setOnClickListener(null);
    viewSubmissionText = null;
  }
}
