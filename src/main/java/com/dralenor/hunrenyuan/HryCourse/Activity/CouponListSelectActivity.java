/*
 * Lets the user pick one coupon for a class and returns that choice to the caller. start() packs
 * the class id, price, current selection and the selected coupon's value into the intent and
 * launches the activity for a result. initData() reads those values back, builds the adapter with
 * the preselected id, and asks CouponListPresenter for coupons, which it appends to the list the
 * adapter shows. Each selection callback from the adapter updates selectId and selectCouponPrice.
 * sure() returns them as "CouponId" and "CouponPrice" with RESULT_OK, while goBack() finishes
 * without setting a result.
 */
package com.dralenor.hunrenyuan.HryCourse.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralenor.hunrenyuan.Base.BaseActivity;
import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Bean.CourseBean.CouponListBean;
import com.dralenor.hunrenyuan.HryCourse.Adapters.CouponAdapter;
import com.dralenor.hunrenyuan.HryCourse.request.CouponListPresenter;
import com.dralenor.hunrenyuan.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CouponListSelectActivity extends BaseActivity implements CouponAdapter.OnCouponSelectListener {
    @BindView(R.id.lv_coupon)
    ListView lv_coupon;
    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.text)
    TextView text;
    private int selectId;
    private static final String KEY_SELECT_ID = "selectId";
    private static final String KEY_CLASS_ID = "classId";
    private static final String KEY_PRICE = "price";
    private static final String KEY_SELECT_COUPON = "select_coupon";
    private int classId;
    private CouponAdapter couponAdapter;
    private BigDecimal price;
    private BigDecimal selectCouponPrice = null;

    private List<CouponListBean.DataBean> coupons = new ArrayList<>();

    /**
     * context is cast to Activity so it can start for a result, which means a non-Activity context
     * throws ClassCastException; the BigDecimal values travel as Serializable extras and are read
     * back with getSerializableExtra.
     */
    public static void start(Context context, int classId, BigDecimal price, int selectId, BigDecimal selectCouponPrice, int requestCode) {
        Intent starter = new Intent(context, CouponListSelectActivity.class);
        starter.putExtra(KEY_SELECT_ID, selectId);
        starter.putExtra(KEY_CLASS_ID, classId);
        starter.putExtra(KEY_PRICE, price);
        starter.putExtra(KEY_SELECT_COUPON, selectCouponPrice);
        ((Activity) context).startActivityForResult(starter, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_coupon_list_select;
    }

    @Override
    public void initData() {
        // -1 stands for no preselected coupon here, and for a missing class id on the next line.
        this.selectId = getIntent().getIntExtra(KEY_SELECT_ID, -1);
        this.classId = getIntent().getIntExtra(KEY_CLASS_ID, -1);
        this.price = (BigDecimal) getIntent().getSerializableExtra(KEY_PRICE);
        this.selectCouponPrice = (BigDecimal) getIntent().getSerializableExtra(KEY_SELECT_COUPON);
        if (classId == -1) {
            finish();
        }
        TitleText.setText("优惠券");
        text.setText("确定");
        // The adapter is given this same coupons list instance, so loadCoupons() only has to fill
        // it and call notifyDataSetChanged(); assigning a new list object to coupons would leave
        // the adapter showing the old one.
        this.couponAdapter = new CouponAdapter(this, this.coupons, this.selectId);
        couponAdapter.setOnCouponSelectListener(this);
        lv_coupon.setAdapter(couponAdapter);
        loadCoupons();
    }

    @OnClick(R.id.left_button)
    public void goBack() {
        this.finish();
    }

    @OnClick(R.id.text)
    public void sure() {
        Intent intent = new Intent();
        intent.putExtra("CouponId", this.selectId);
        // When no coupon is selected this extra is null and CouponId is -1.
        intent.putExtra("CouponPrice", this.selectCouponPrice);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void loadCoupons() {
        CouponListPresenter couponListPresenter = new CouponListPresenter(this, compositeDisposable);
        couponListPresenter.loadCoupons(classId, price, new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object response) {
                CouponListBean bean = (CouponListBean) response;
                coupons.addAll(bean.getData());
                couponAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onCouponSelected(int position) {
        // Position -1 clears the choice. Any other position reads the coupon at that index in the
        // list the adapter shows; for example, position 2 stores the third coupon's id and face
        // value.
        if (position == -1) {
            this.selectId = -1;
            this.selectCouponPrice = null;
        } else {
            this.selectId = coupons.get(position).getId();
            this.selectCouponPrice = coupons.get(position).getFace_value();
        }
    }
}
