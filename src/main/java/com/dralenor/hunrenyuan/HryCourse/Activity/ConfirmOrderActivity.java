/*
 * Confirms the purchase of a course or one of its sections, shows the price breakdown, and hands
 * payment to Alipay or WeChat. initData reads the launch extras and calls loadOrder, whose
 * response fills in the original price, the payable cost and the preselected coupon and points
 * deductions. The coupon picker (through onActivityResult) and the points dialog both update the
 * shared deduction fields and then call recalcEndPrice. pay creates an order only when no order id
 * is known; requestPay then fetches third-party payment data and launches the matching SDK, and
 * paySubmitted makes the screen return RESULT_OK once it is restarted.
 */
package com.dralenor.hunrenyuan.HryCourse.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralenor.hunrenyuan.Base.BaseActivity;
import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Bean.CourseBean.InsertOrderBean;
import com.dralenor.hunrenyuan.Bean.CourseBean.OrderBean;
import com.dralenor.hunrenyuan.Bean.CourseBean.OrderIntegralBean;
import com.dralenor.hunrenyuan.Bean.CourseBean.ThirdPayBean;
import com.dralenor.hunrenyuan.HryCourse.Dialog.IntegralSelectionDialog;
import com.dralenor.hunrenyuan.HryCourse.request.InsertOrderPresenter;
import com.dralenor.hunrenyuan.HryCourse.request.OrderPagePresenter;
import com.dralenor.hunrenyuan.HryCourse.request.ThirdPayPresenter;
import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.View.HryToast;
import com.dralenor.hunrenyuan.image.FillViewTransformation;
import com.dralenor.hunrenyuan.util.PayRunner;
import com.dralenor.hunrenyuan.util.WeChatPay;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.util.Map;

public class ConfirmOrderActivity extends BaseActivity {

    //REQUST CODE
    private static final int REQUEST_CODE_COUPON = 1002;

    @BindView(R.id.TitleText)//标题
    TextView TitleText;
    @BindView(R.id.tv_course_name)//课程标题
    TextView tv_course_name;
    @BindView(R.id.tv_type)//课程类型
    TextView tv_type;
    @BindView(R.id.iv_course_cover)//课程封面
    ImageView iv_course_cover;
    @BindView(R.id.tv_end_price)//支付价格
    TextView tv_end_price;
    @BindView(R.id.tv_course_price)//课程原始价格
    TextView tv_course_price;
    @BindView(R.id.tv_coupon)//优惠券抵扣
    TextView tv_coupon;
    @BindView(R.id.tv_integral)//积分抵扣
    TextView tv_integral;

    //参数
    private static final String EXTRA_NAME = "name";
    private static final String EXTRA_IMG_PATH = "imgPath";
    private static final String EXTRA_CLASS_ID = "classId";
    private static final String EXTRA_SECTION_ID = "SectionId";
    private static final String EXTRA_ORDER_ID = "orderId";
    private String courseName;
    private String imagePath;
    private int classId;
    private int sectionId;
    /**
     * Null means no order exists yet, so pay() inserts one before paying.
     */
    private Integer orderId = null;

    private OrderPagePresenter orderInfoRequest;    //订单详情获取接口

    private int couponId;                           //优惠券ID
    private BigDecimal coursePrice;                 //课程费用
    private BigDecimal endPrice;                    //实际费用
    /**
     * A null deduction means none is applied; recalcEndPrice treats null as zero.
     */
    private BigDecimal couponPrice;                 //优惠券抵扣
    private BigDecimal integralPrice;               //积分抵扣
    private int integralId;                         //积分ID

    @BindView(R.id.iv_weixin_pay)
    ImageView iv_weixin_pay;
    @BindView(R.id.iv_zhifubao_pay)
    ImageView iv_zhifubao_pay;

    private int payType = 3;                        //支付方式 2.支付宝支付 3.微信支付

    /**
     * Set once payment data has been handed to a payment SDK; onRestart then closes the screen
     * with RESULT_OK.
     */
    private boolean paySubmitted;

    /**
     * The context must be an Activity, because it is cast to start for a result. No order id is
     * passed, so the order is created on the first accepted pay tap.
     */
    public static void start(Context context, String courseName, String imagePath, int classId,Integer sectionId,int requestCode) {
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        intent.putExtra(EXTRA_NAME, courseName);
        intent.putExtra(EXTRA_IMG_PATH, imagePath);
        intent.putExtra(EXTRA_CLASS_ID, classId);
        intent.putExtra(EXTRA_SECTION_ID,sectionId);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * Same as start, but resumes an existing order, so pay skips order creation.
     */
    public static void startWithOrder(Context context, String courseName, String imagePath, int classId,Integer sectionId,int requestCode,Integer orderId) {
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        intent.putExtra(EXTRA_NAME, courseName);
        intent.putExtra(EXTRA_IMG_PATH, imagePath);
        intent.putExtra(EXTRA_CLASS_ID, classId);
        intent.putExtra(EXTRA_SECTION_ID,sectionId);
        intent.putExtra(EXTRA_ORDER_ID,orderId);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_confirm_order;
    }

    @Override
    public void initData() {
        courseName = getIntent().getStringExtra(EXTRA_NAME);
        imagePath = getIntent().getStringExtra(EXTRA_IMG_PATH);
        classId = getIntent().getIntExtra(EXTRA_CLASS_ID,-1);
        sectionId = getIntent().getIntExtra(EXTRA_SECTION_ID,-1);
        // getIntExtra returns -1 when no order id was put, as with start(); that value is turned
        // back into null.
        orderId = getIntent().getIntExtra(EXTRA_ORDER_ID,-1);
        if (orderId == -1){
            orderId = null;
        }
        orderInfoRequest = new OrderPagePresenter(this,compositeDisposable);


        /*标题*/
        TitleText.setText("确认订单");
        /*课程类型*/
        if(sectionId==-1){
            // A sectionId of -1 means no section extra was given, so the whole course is being
            // bought.
            tv_type.setText("课程");
        }else {
            tv_type.setText("章节");
            // Must be set before loadOrder below, since the same presenter instance makes that
            // request.
            orderInfoRequest.setSectionId(sectionId);
        }
        /*课程图片*/
        Picasso.with(this).load(imagePath)
                .memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).fit()
                .transform(new FillViewTransformation(iv_course_cover))
                .into(iv_course_cover);
        /*课程名称*/
        tv_course_name.setText(courseName);

        loadOrder();
    }

    private void loadOrder(){
        orderInfoRequest.loadOrderPage(classId, orderId, new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object result) {
                // endPrice is taken from the server's cost rather than computed here. Local
                // recalculation runs only after the user changes the coupon or points selection.
                OrderBean data = (OrderBean) result;
                //拿到数据 设置费用状态 优惠券，积分抵扣金额
                coursePrice = data.getData().getPrice();
                tv_course_price.setText("¥ "+data.getData().getPrice());
                endPrice = data.getData().getCost();
                tv_end_price.setText("¥ "+data.getData().getCost());
                setCoupon(data.getData().getCoupon_free(),data.getData().getCouponId() );
                setIntegral(data.getData().getIntegral_free(),data.getData().getPackTitle(),data.getData().getPackId());
            }
        });
    }

    /**
     * 设置优惠券抵扣金额
     */
    public void setCoupon(BigDecimal price,int couponId){
        // A null amount means no coupon is applied; the id is stored either way and sent with
        // insertOrder.
        if(price==null){
            tv_coupon.setText("不使用");
        }else{
            tv_coupon.setText("-¥"+price);
        }
        couponPrice = price;
        this.couponId = couponId;
    }

    /**
     * 设置积分抵扣金额
     */
    public void setIntegral(BigDecimal price,String title,int id){
        // Title, amount and id are stored together, so insertOrder and the dialog's preselection
        // use the same choice.
        tv_integral.setText(title);
        integralPrice = price;
        this.integralId = id;
    }

    /**
     * 返回
     */
    @OnClick(R.id.left_button)
    public void LButtonClick(){
        finish();
    }

    /**
     * 查看优惠券
     */
    @OnClick(R.id.rl_coupon)
    public void toCouponList(){
        // Passes the current selection so the picker can mark it; the choice comes back in
        // onActivityResult under REQUEST_CODE_COUPON.
        CouponListSelectActivity.start(this,classId,coursePrice,couponId,couponPrice,REQUEST_CODE_COUPON);
    }

    /**
     * 选择积分
     */
    @OnClick(R.id.rl_integral)
    public void showIntegralDialog(){
        // Opens the points picker with the current integralId preselected. A choice updates the
        // deduction and recomputes the payable amount immediately.
        IntegralSelectionDialog dialog = IntegralSelectionDialog.newInstance(classId,coursePrice,integralId);
        dialog.setGravityBottom(true);
        dialog.setHost(compositeDisposable);
        dialog.setCancelableFlag(false);
        dialog.setOnIntegralSelectedListener(new IntegralSelectionDialog.OnIntegralChosenListener() {
            @Override
            public void onSelected(OrderIntegralBean.DataBean data) {
                setIntegral(data.getFace_value(),data.getTitle(),data.getId());
                recalcEndPrice();
            }
        });
        dialog.showDialog(getSupportFragmentManager());
    }
    /**
     * 重新计算实际金额
     */
    private void recalcEndPrice(){
        // Subtracts whichever deductions are present from the course price and clamps the result
        // at zero. Price 100, coupon 30 and points 80 give -10, which is shown as ¥ 0.
        if(couponPrice!=null&&integralPrice!=null){
            endPrice = coursePrice.subtract(couponPrice).subtract(integralPrice);
        }else if(couponPrice!=null){
            endPrice = coursePrice.subtract(couponPrice);
        }else if(integralPrice!=null){
            endPrice = coursePrice.subtract(integralPrice);
        }else {
            endPrice = coursePrice.subtract(BigDecimal.ZERO);
        }
        if(endPrice.compareTo(BigDecimal.ZERO) < 0){
            endPrice = BigDecimal.ZERO;
        }

        tv_end_price.setText("¥ " +endPrice);
    }

    /**
     * 微信支付
     */
    @OnClick(R.id.rl_weixin_pay)
    public void weixinPay(){
        selectPayType(true);
    }
    /**
     * 支付宝支付
     */
    @OnClick(R.id.rl_zhifubao_pay)
    public void zhifubaoPay(){
        selectPayType(false);
    }

    /**
     * 支付
     */
    @OnClick(R.id.btn_pay)
    public void pay(){
        long currentTimeMillis = System.currentTimeMillis();
        // Taps within 1000 ms of the last accepted tap are ignored. The timestamp is recorded only
        // for accepted taps, so the window is measured from the last tap that went through.
        if(currentTimeMillis-lastPayClickTime>1000){
            if(orderId==null){
                InsertOrderPresenter insertOrderRequest = new InsertOrderPresenter(this,compositeDisposable);
                insertOrderRequest.insertOrder(classId, sectionId,couponId,integralId, new BaseModel.ResultCallback() {
                    @Override
                    public void onResult(Object result) {
                        InsertOrderBean data = (InsertOrderBean) result;
                        // Kept, so a second tap (e.g. Alipay after WeChat) pays this order instead of inserting another.
                        orderId = data.getData();
                        requestPay(data.getData());
                    }
                });
            }else {
                requestPay(orderId);
            }
            lastPayClickTime = currentTimeMillis;
        }

    }

    /**
     * 上一次点击时间
     */
    private long lastPayClickTime = 0;
    /**
     * 请求支付
     */
    private void requestPay(int orderNo){
        // Asks the server for payment data for the chosen payType and order, then branches on the
        // response code.
        ThirdPayPresenter thirdPay = new ThirdPayPresenter(this,compositeDisposable);
        thirdPay.thirdPay(payType, orderNo, new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object data) {
                ThirdPayBean payBean = (ThirdPayBean) data;
                // Response code 10406 skips the payment SDK; the screen returns RESULT_OK and
                // closes at once.
                if (payBean.getCode() == 10406) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // Set before the SDK is launched, so that coming back to this screen through
                    // onRestart closes it with RESULT_OK.
                    paySubmitted = true;
                    if (payType == 2) {
                        //支付宝支付
                        PayRunner payRunner = new PayRunner(ConfirmOrderActivity.this, new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                // Reacts only to message code 2000, the same value handed to
                                // payAsync below. It shows the memo entry of the result map and
                                // then closes.
                                if (msg.what == 2000) {
                                    Map result = (Map) msg.obj;
                                    HryToast.makeText(ConfirmOrderActivity.this, (CharSequence) result.get("memo"), Toast.LENGTH_SHORT).show();
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }
                        });
                        // For Alipay the data field is cast to a String; for WeChat below it is
                        // cast to a Map.
                        payRunner.payAsync((String) payBean.getData(), 2000);
                    } else if (payType == 3) {
                        //微信支付
                        WeChatPay weChatPay = new WeChatPay(ConfirmOrderActivity.this);
                        weChatPay.pay((Map) payBean.getData());
                    }
                }
            }
        });
    }

    /**
     * 选择支付方式
     */
    private void selectPayType(boolean weixin){
        // Swaps the selected and unselected drawables between the two rows, so exactly one row
        // shows as chosen.
        if(weixin){
            //微信支付
            payType = 3;
            iv_weixin_pay.setImageDrawable(getResources().getDrawable(R.drawable.app_image_home_course_xuanzhong));
            iv_zhifubao_pay.setImageDrawable(getResources().getDrawable(R.drawable.app_image_home_course_weixuan));
        }else {
            //支付宝支付
            payType = 2;
            iv_weixin_pay.setImageDrawable(getResources().getDrawable(R.drawable.app_image_home_course_weixuan));
            iv_zhifubao_pay.setImageDrawable(getResources().getDrawable(R.drawable.app_image_home_course_xuanzhong));
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs when the activity returns after being stopped, such as after the payment app. A
        // submitted payment ends the screen with RESULT_OK without checking the payment's outcome.
        if (paySubmitted) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK){
            switch (requestCode){
                case REQUEST_CODE_COUPON:{
                    // Only a RESULT_OK from the coupon picker with data is applied. A null
                    // CouponPrice clears the coupon, and a missing CouponId becomes -1.
                    if(data!=null){
                        BigDecimal price = (BigDecimal) data.getSerializableExtra("CouponPrice");
                        setCoupon(price,data.getIntExtra("CouponId",-1));
                        recalcEndPrice();
                    }
                }
            }
        }
    }
}
