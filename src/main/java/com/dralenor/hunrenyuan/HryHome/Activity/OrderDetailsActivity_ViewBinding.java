/*
 * Connects OrderDetailsActivity's fields to the views in its layout by resource id, and routes
 * clicks on LButton to LButtonClick. The constructor looks up every bound view under the given
 * root, casts it to the field's type and assigns it. unbind reverses this by nulling every field
 * and detaching the click listener. unbind may run only once.
 */
package com.dralenor.hunrenyuan.HryHome.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralenor.hunrenyuan.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the marker that the bindings were cleared.
   */
  private OrderDetailsActivity target;

  /**
   * Kept only so that unbind can detach the click listener it set.
   */
  private View lButtonView;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
    // findRequiredView throws if the id is not in the layout; the description string names the
    // field and the method in that error.
    view = Utils.findRequiredView(source, R.id.LButton, "field 'LButton' and method 'LButtonClick'");
    target.LButton = Utils.castView(view, R.id.LButton, "field 'LButton'", ImageView.class);
    lButtonView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not call
    // finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.LButtonClick();
      }
    });
    target.StateText = Utils.findRequiredViewAsType(source, R.id.StateText, "field 'StateText'", TextView.class);
    target.CommodityImg = Utils.findRequiredViewAsType(source, R.id.CommodityImg, "field 'CommodityImg'", ImageView.class);
    target.commodityText = Utils.findRequiredViewAsType(source, R.id.commodityText, "field 'commodityText'", TextView.class);
    target.CoursePriceText = Utils.findRequiredViewAsType(source, R.id.CoursePriceText, "field 'CoursePriceText'", TextView.class);
    target.CouponView = Utils.findRequiredView(source, R.id.CouponView, "field 'CouponView'");
    target.CouponText = Utils.findRequiredViewAsType(source, R.id.CouponText, "field 'CouponText'", TextView.class);
    target.IntegralView = Utils.findRequiredView(source, R.id.IntegralView, "field 'IntegralView'");
    target.IntegralText = Utils.findRequiredViewAsType(source, R.id.IntegralText, "field 'IntegralText'", TextView.class);
    target.ActualPaymentText = Utils.findRequiredViewAsType(source, R.id.ActualPaymentText, "field 'ActualPaymentText'", TextView.class);
    target.OrderNumberText = Utils.findRequiredViewAsType(source, R.id.OrderNumberText, "field 'OrderNumberText'", TextView.class);
    target.TimeText = Utils.findRequiredViewAsType(source, R.id.TimeText, "field 'TimeText'", TextView.class);
    target.PaymentMethodView = Utils.findRequiredView(source, R.id.PaymentMethodView, "field 'PaymentMethodView'");
    target.PaymentMethodText = Utils.findRequiredViewAsType(source, R.id.PaymentMethodText, "field 'PaymentMethodText'", TextView.class);
    target.CustomerServiceView = Utils.findRequiredView(source, R.id.CustomerServiceView, "field 'CustomerServiceView'");
    target.ButtonText1 = Utils.findRequiredViewAsType(source, R.id.ButtonText1, "field 'ButtonText1'", TextView.class);
    target.ButtonText2 = Utils.findRequiredViewAsType(source, R.id.ButtonText2, "field 'ButtonText2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // A second unbind fails fast here instead of touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TitleText = null;
    target.LButton = null;
    target.StateText = null;
    target.CommodityImg = null;
    target.commodityText = null;
    target.CoursePriceText = null;
    target.CouponView = null;
    target.CouponText = null;
    target.IntegralView = null;
    target.IntegralText = null;
    target.ActualPaymentText = null;
    target.OrderNumberText = null;
    target.TimeText = null;
    target.PaymentMethodView = null;
    target.PaymentMethodText = null;
    target.CustomerServiceView = null;
    target.ButtonText1 = null;
    target.ButtonText2 = null;

    // Detaching the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    lButtonView.setOnClickListener(null);
    lButtonView = null;
  }
}
