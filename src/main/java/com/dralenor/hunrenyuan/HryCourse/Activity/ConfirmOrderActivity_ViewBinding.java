/*
 * Connects a ConfirmOrderActivity to its layout. The constructor finds ten views by id and stores
 * them in the activity's fields. It then attaches debounced click listeners to six more views, and
 * each listener forwards to one of the activity's no-argument handler methods. The one-argument
 * constructor searches from the window's decor view, so the activity's content view must be set
 * before it runs. unbind() reverses all of this: it clears the activity's fields, detaches each
 * listener and drops its own view references. A second call throws IllegalStateException because
 * target is already null.
 */
package com.dralenor.hunrenyuan.HryCourse.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralenor.hunrenyuan.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  /**
   * Each of the six View fields keeps one clicked view only so that unbind() can remove its
   * listener; none of these views is assigned to a field of the activity.
   */
  private View payView;

  private View leftButtonView;

  private View zhifubaoPayView;

  private View couponView;

  private View integralView;

  private View wechatPayView;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Uses the window's decor view as the root for every lookup, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // view has a different class, so each of these ids must exist in the layout with the listed
    // type.
    target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.iv_course_cover = Utils.findRequiredViewAsType(source, R.id.iv_course_cover, "field 'iv_course_cover'", ImageView.class);
    target.tv_course_name = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tv_course_name'", TextView.class);
    target.tv_course_price = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tv_course_price'", TextView.class);
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
    target.tv_end_price = Utils.findRequiredViewAsType(source, R.id.tv_end_price, "field 'tv_end_price'", TextView.class);
    target.iv_weixin_pay = Utils.findRequiredViewAsType(source, R.id.iv_weixin_pay, "field 'iv_weixin_pay'", ImageView.class);
    target.iv_zhifubao_pay = Utils.findRequiredViewAsType(source, R.id.iv_zhifubao_pay, "field 'iv_zhifubao_pay'", ImageView.class);
    // Views bound only for a handler are kept in this class, not in the activity, and the handler
    // each one calls takes no arguments.
    view = Utils.findRequiredView(source, R.id.left_button, "method 'LButtonClick'");
    leftButtonView = view;
    // DebouncingOnClickListener ignores taps that arrive while an earlier click is still pending,
    // so a quick double tap does not reach the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.LButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'toCouponList'");
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toCouponList();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_integral, "method 'showIntegralDialog'");
    integralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showIntegralDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat_pay, "method 'weixinPay'");
    wechatPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.weixinPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhifubao_pay, "method 'zhifubaoPay'");
    zhifubaoPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.zhifubaoPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'pay'");
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // A second unbind() finds target already null and throws here instead of touching fields that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TitleText = null;
    target.tv_type = null;
    target.iv_course_cover = null;
    target.tv_course_name = null;
    target.tv_course_price = null;
    target.tv_coupon = null;
    target.tv_integral = null;
    target.tv_end_price = null;
    target.iv_weixin_pay = null;
    target.iv_zhifubao_pay = null;

    // Each listener is removed before its reference is dropped; otherwise the view would keep an
    // anonymous listener that still holds the activity.
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    couponView.setOnClickListener(null);
    couponView = null;
    integralView.setOnClickListener(null);
    integralView = null;
    wechatPayView.setOnClickListener(null);
    wechatPayView = null;
    zhifubaoPayView.setOnClickListener(null);
    zhifubaoPayView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
