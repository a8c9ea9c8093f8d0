/*
 * Walks the purchase path from course details to the confirm-order screen and checks the price
 * breakdown, the failed payments, the coupon and points pickers, and redeeming points-mall
 * courses. Payment is never completed here: WeChat reports that its client is missing, and
 * Alipay's PayTask answers 6001. A purchase therefore completes only when the end price reaches
 * zero or when it is paid with points.
 */
package com.dralenor.hunrenyuan.orders;

import android.widget.ListView;

import com.dralenor.hunrenyuan.Host;
import com.dralenor.hunrenyuan.HryCourse.Activity.ConfirmOrderActivity;
import com.dralenor.hunrenyuan.HryCourse.Activity.CouponListSelectActivity;
import com.dralenor.hunrenyuan.HryCourse.Activity.CourseDetailsActivity;
import com.dralenor.hunrenyuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.dralenor.hunrenyuan.Host.newPhone;
import static com.dralenor.hunrenyuan.Host.register;
import static com.dralenor.hunrenyuan.Host.row;
import static com.dralenor.hunrenyuan.Host.signIn;
import static com.dralenor.hunrenyuan.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Buying a course or a section (payments never go through), the discounts, redeeming with points. */
@RunWith(RobolectricTestRunner.class)
public class BuyTest {

    @Test
    public void buyingACourseWithWeChatOrAlipayLeavesItUnpaid() throws Exception {
        Host host = register(new Host(), newPhone());
        host.click("婚礼方案设计实战");
        host.click("tv_buy");
        assertTrue(host.current() instanceof ConfirmOrderActivity);
        assertEquals("课程", text(host, "tv_type"));
        assertEquals("¥ 99.00", text(host, "tv_course_price"));
        assertEquals("-¥20", text(host, "tv_coupon"));
        assertEquals("100积分抵扣1元", text(host, "tv_integral"));
        // The end price is the course price less the coupon less 1 yuan for 100 points: 99 − 20 −
        // 1 = 78.00.
        assertEquals("¥ 78.00", text(host, "tv_end_price"));

        // WeChat is the pay method chosen by default, and without its client the order stays on
        // this screen.
        host.click("tv_pay");
        assertEquals("请您先安装微信客户端", host.toast());
        assertTrue(host.current() instanceof ConfirmOrderActivity);

        host.click("ll_zhifubao_pay");
        Thread.sleep(1000); // the pay button ignores a tap within a second of the last
        host.click("tv_pay");
        // Alipay's 6001 answer is reported as 支付未完成. The app then returns to course details with
        // the full price still offered.
        assertEquals("支付未完成", host.toast());
        assertTrue(host.current() instanceof CourseDetailsActivity);
        assertEquals("¥99.00购买全部课程", text(host, "tv_buy"));

        host.back();
        host.click("我的");
        host.click("OrderView");
        // The failed payment still leaves exactly one order, unpaid, for the new account.
        assertEquals(1, ((ListView) host.view("listview")).getAdapter().getCount());
        assertEquals("未支付", text(row(host, "婚礼方案设计实战"), R.id.OrderStatusText));
    }

    @Test
    public void couponAndPointsRecalculateThePriceDownToZeroAndNothingLeftToPayPaysTheSection() {
        Host host = signIn(new Host(), "13900000005");
        host.click("婚礼方案设计实战");
        // Tapping a section opens an order for that section alone, marked 章节.
        host.click("色彩搭配原则");
        assertEquals("章节", text(host, "tv_type"));
        assertEquals("-¥20", text(host, "tv_coupon"));
        assertEquals("500积分抵扣5元", text(host, "tv_integral"));
        // The section costs 39.00: 39 − 20 coupon − 5 for 500 points = 14.00, and dropping the
        // coupon below gives 39 − 5 = 34.00.
        assertEquals("¥ 14.00", text(host, "tv_end_price"));

        host.click("ll_coupon");
        assertTrue(host.current() instanceof CouponListSelectActivity);
        assertTrue(host.view("iv_select").isShown());
        // Tapping the selected coupon deselects it, so confirming leaves 不使用. Tapping it again
        // selects it again.
        host.click("新人无门槛券");
        host.click("确定");
        assertEquals("不使用", text(host, "tv_coupon"));
        assertEquals("¥ 34.00", text(host, "tv_end_price"));
        host.click("ll_coupon");
        host.click("新人无门槛券");
        host.click("确定");
        assertEquals("-¥20", text(host, "tv_coupon"));
        assertEquals("¥ 14.00", text(host, "tv_end_price"));

        host.click("ll_integral");
        assertTrue(host.sees("100积分抵扣1元"));
        // 39 − 20 coupon − 20 for 2000 points would be −1, and the end price stops at ¥ 0 instead.
        host.click("2000积分抵扣20元");
        assertEquals("2000积分抵扣20元", text(host, "tv_integral"));
        assertEquals("¥ 0", text(host, "tv_end_price"));

        // With nothing left to pay, the pay button completes the purchase without WeChat or
        // Alipay, and the section is marked 已购.
        host.click("tv_pay");
        assertTrue(host.current() instanceof CourseDetailsActivity);
        assertEquals("已购", text(row(host, "色彩搭配原则"), R.id.tv_status));
    }

    @Test
    public void aPointsCourseIsRedeemedFromThePointsMallWhenThePointsSuffice() {
        // This account starts with 1000 points, enough for the 500-point course, but not for the
        // second course once only 500 remain.
        Host host = signIn(new Host(), "13900000006");
        host.click("我的");
        host.click("IntegralView");
        assertEquals("1000", text(host, "MyPointsText"));
        host.click("婚礼后期修图");
        assertTrue(host.current() instanceof CourseDetailsActivity);
        assertEquals("所需积分 500", text(host, "tv_need_integral"));
        host.click("立即兑换");
        // Redeeming needs no payment step and turns the buy button into 继续学习.
        assertEquals("继续学习", text(host, "tv_buy"));

        host.back();
        // Back in the mall the balance shows the 500 spent: 1000 − 500 = 500.
        assertEquals("500", text(host, "MyPointsText"));
        host.click("婚礼花艺速成");
        host.click("立即兑换");
        assertEquals("积分不足", host.toast());
        // A refused redemption leaves the button unchanged.
        assertEquals("立即兑换", text(host, "tv_buy"));
    }
}
