/*
 * Shows one order's details, fetched by the numeric id passed as the string extra "id". The
 * activity asks OrderPresenter for the order, keeps the returned bean in the `order` field and
 * then calls showOrderDetails. That method fills the views and picks the status text and the
 * labels of the two action buttons from the order state: 1, 2 or 3. The click listeners read
 * `order` when they fire, not when they are attached. So after a cancel updates the state locally,
 * the same button deletes the order. Cancelling sends state 3 to the presenter, deleting sends
 * state 4 and closes the screen, and the customer service row opens the dialer.
 */
package com.dralenor.hunrenyuan.HryHome.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralenor.hunrenyuan.Base.BaseActivity;
import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Bean.Home.GetOrderBean;
import com.dralenor.hunrenyuan.HryCourse.Activity.ConfirmOrderActivity;
import com.dralenor.hunrenyuan.HryCourse.Activity.CourseDetailsActivity;
import com.dralenor.hunrenyuan.HryHome.presenter.OrderPresenter;
import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.View.HryToast;
import com.dralenor.hunrenyuan.image.FillViewTransformation;
import com.dralenor.hunrenyuan.util.DateFormatter;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

public class OrderDetailsActivity extends BaseActivity {

    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.LButton)
    ImageView LButton;
    @BindView(R.id.StateText)
    TextView StateText;
    @BindView(R.id.CommodityImg)
    ImageView CommodityImg;
    @BindView(R.id.commodityText)
    TextView commodityText;
    @BindView(R.id.CoursePriceText)
    TextView CoursePriceText;
    @BindView(R.id.CouponView)
    View CouponView;
    @BindView(R.id.CouponText)
    TextView CouponText;
    @BindView(R.id.IntegralView)
    View IntegralView;
    @BindView(R.id.IntegralText)
    TextView IntegralText;
    @BindView(R.id.ActualPaymentText)
    TextView ActualPaymentText;
    @BindView(R.id.OrderNumberText)
    TextView OrderNumberText;
    @BindView(R.id.TimeText)
    TextView TimeText;
    @BindView(R.id.PaymentMethodView)
    View PaymentMethodView;
    @BindView(R.id.PaymentMethodText)
    TextView PaymentMethodText;
    @BindView(R.id.CustomerServiceView)
    View CustomerServiceView;
    @BindView(R.id.ButtonText1)
    TextView ButtonText1;
    @BindView(R.id.ButtonText2)
    TextView ButtonText2;

    private OrderPresenter orderPresenter;

    /**
     * Order id parsed once in onCreate and used only for the initial load request.
     */
    private Integer orderId;
    @Override
    public int getLayoutId() {
        return R.layout.home_activity_order_details;
    }

    @Override
    public void initData() {
        TitleText.setText("订单详情");
        LButton.setBackgroundResource(R.drawable.app_image_home_fanhui2);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Integer.parseInt throws NumberFormatException when the "id" extra is absent or not a
        // decimal integer, so the caller must always pass the id as a numeric string.
        orderId = Integer.parseInt(getIntent().getStringExtra("id"));
        // The presenter must be assigned before loadOrder runs, because loadOrder dereferences it
        // straight away.
        orderPresenter = new OrderPresenter(this, compositeDisposable);
        loadOrder();
    }

    @OnClick(R.id.LButton)
    public void LButtonClick(){
        finish();
    }

    /**
     * Stays null until the load callback arrives; the listeners that dereference it are attached
     * only inside showOrderDetails, so none can fire earlier.
     */
    private GetOrderBean order;
    private void loadOrder(){
        orderPresenter.loadOrder(orderId, new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object result) {
                // The cast assumes the presenter hands back a GetOrderBean for this request.
                order = (GetOrderBean)result;
                showOrderDetails();
            }
        });
    }

    /**
     * 展示数据
     */
    private void showOrderDetails(){
        // All optional rows and both buttons start hidden; each later branch makes visible only
        // what applies to this order.
        ButtonText1.setVisibility(View.GONE);
        ButtonText2.setVisibility(View.GONE);
        CouponView.setVisibility(View.GONE);
        IntegralView.setVisibility(View.GONE);
        PaymentMethodView.setVisibility(View.GONE);

        // The image is skipped only when the URL is exactly the empty string; NO_CACHE on both
        // policies skips cache lookups, so the picture is fetched again on every display.
        if(!"".equals(order.getData().getImg())){
            Picasso.with(OrderDetailsActivity.this)
                    .load(order.getData().getImg())
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .transform(new FillViewTransformation(CommodityImg))
                    .into(CommodityImg);
        }
        commodityText.setText(order.getData().getTitle());
        CoursePriceText.setText(order.getData().getPrice().toString()+"元");
        // The coupon row appears only when couponFree is non-null and is shown as a deduction,
        // e.g. 10 becomes "-10元"; the points row below follows the same rule.
        if(order.getData().getCouponFree() != null){
            CouponView.setVisibility(View.VISIBLE);
            CouponText.setText("-"+order.getData().getCouponFree().toString()+"元");
        }
        if(order.getData().getIntegralFree() != null){
            IntegralView.setVisibility(View.VISIBLE);
            IntegralText.setText("-"+order.getData().getIntegralFree().toString()+"元");
        }
        // The amount paid is shown as delivered by the server, not computed here from price minus
        // discounts.
        ActualPaymentText.setText(order.getData().getCost().toString()+"元");
        OrderNumberText.setText(order.getData().getOrderNo());
        TimeText.setText(new DateFormatter().formatDateTime(order.getData().getCreateTime()));
        // The payment method row is shown only for paid orders (state 2); payType 1 shows 支付宝 and
        // any other value shows 微信.
        if(order.getData().getState() == 2){
            PaymentMethodView.setVisibility(View.VISIBLE);
            if(order.getData().getPayType() == 1){
                PaymentMethodText.setText("支付宝");
            }else{
                PaymentMethodText.setText("微信");
            }
        }

        //未支付
        if(order.getData().getState() == 1){
            StateText.setText("未支付");
            ButtonText1.setVisibility(View.VISIBLE);
            ButtonText2.setVisibility(View.VISIBLE);
            ButtonText1.setText("立即支付");
            ButtonText2.setText("取消订单");
        } else
        //已支付
        if(order.getData().getState() == 2){
            StateText.setText("已支付");
            ButtonText1.setVisibility(View.VISIBLE);
            ButtonText1.setText("查看课程");
        } else
        //已取消
        if(order.getData().getState() == 3){
            StateText.setText("已取消");
            ButtonText2.setVisibility(View.VISIBLE);
            ButtonText2.setText("删除");
        }

        // The state is checked again on each click, so a click in any state other than 1 or 2 does
        // nothing.
        ButtonText1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            //去支付
            if(order.getData().getState() == 1){
                // Reopens checkout for this existing order with its title, image, class and
                // section ids, the constant 1001 and the order id.
                ConfirmOrderActivity.startWithOrder(OrderDetailsActivity.this,
                        order.getData().getTitle(), order.getData().getImg(), order.getData().getClassId(),order.getData().getSectionId(),
                        1001, order.getData().getId());
            } else
            //查看课程
            if(order.getData().getState() == 2){
                CourseDetailsActivity.start(OrderDetailsActivity.this, order.getData().getClassId(), 0,0);
            }
            }
        });
        ButtonText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消订单
                if(order.getData().getState() == 1){
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", order.getData().getId());
                    map.put("state", 3);
                    orderPresenter.updateOrderStatus(map, new BaseModel.ResultCallback() {
                        @Override
                        public void onResult(Object result) {
                            if((boolean)result){
                                // On success the buttons are reset to the state-3 layout: both
                                // hidden, then only ButtonText2 shown as delete.
                                ButtonText1.setVisibility(View.GONE);
                                ButtonText2.setVisibility(View.GONE);
                                StateText.setText("已取消");
                                ButtonText2.setVisibility(View.VISIBLE);
                                ButtonText2.setText("删除");
                                // Updating the local state is what makes the next click on this
                                // button take the delete branch below.
                                order.getData().setState(3);
                                HryToast.makeText(OrderDetailsActivity.this,"取消订单成功",Toast.LENGTH_SHORT).show();
                            }else {
                                HryToast.makeText(OrderDetailsActivity.this,"取消订单失败",Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else
                //删除订单
                if(order.getData().getState() == 3){
                    // Deleting sends state 4 for an order that is already cancelled.
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", order.getData().getId());
                    map.put("state", 4);
                    orderPresenter.updateOrderStatus(map, new BaseModel.ResultCallback() {
                        @Override
                        public void onResult(Object result) {
                            if((boolean)result){
                                // On success the screen closes, since the deleted order has
                                // nothing left to show.
                                finish();
                                HryToast.makeText(OrderDetailsActivity.this,"删除订单成功",Toast.LENGTH_SHORT).show();
                            }else {
                                HryToast.makeText(OrderDetailsActivity.this,"删除订单失败",Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                }
            }
        });

        CustomerServiceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in from the order's
                // tel; the user still has to place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + order.getData().getTel()));
                startActivity(intent);
            }
        });

    }
}
