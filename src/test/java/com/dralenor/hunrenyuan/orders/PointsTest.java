/*
 * Checks one existing account's coupons, points balance, points mall, exchange records and points
 * income and expense, each opened from the 我的 tab through me(). The expected counts and amounts
 * are that account's data, and the tests only view it.
 */
package com.dralenor.hunrenyuan.orders;

import android.view.View;
import android.widget.ListView;

import com.dralenor.hunrenyuan.Host;
import com.dralenor.hunrenyuan.HryCourse.Activity.CourseDetailsActivity;
import com.dralenor.hunrenyuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.dralenor.hunrenyuan.Host.row;
import static com.dralenor.hunrenyuan.Host.signIn;
import static com.dralenor.hunrenyuan.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My coupons, my points and the points mall, the exchange records, the points income and expense. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {

    /**
     * Signs in and opens 我的, which is where every test here starts.
     */
    private static Host me() {
        return signIn(new Host(), "13900000001", "我的");
    }

    @Test
    public void myCouponsShowThreeStateTabsWithTotalsAndAnUnusedOneFolds() {
        Host host = me();
        host.click("DiscountView");
        // Each tab's title carries the count for its state.
        assertTrue(host.sees("未使用(2)"));
        assertTrue(host.sees("已使用(1)"));
        View coupon = row(host, "策划课程券");
        assertEquals("￥50", text(coupon, R.id.Price1Text));
        assertEquals("满150使用", text(coupon, R.id.Price2Text));
        // An unused coupon has no mask over it.
        assertFalse(coupon.findViewById(R.id.MaskText).isShown());
        View explain = coupon.findViewById(R.id.ExplainText);
        assertEquals("限《婚礼策划从入门到精通》《婚礼方案设计实战》可用", text(coupon, R.id.ExplainText));
        // Tapping the coupon hides its explanation, and tapping it again shows it.
        host.click("策划课程券");
        assertFalse(explain.isShown());
        host.click("策划课程券");
        assertTrue(explain.isShown());

        // The expired tab's title reads (0) until it is opened and its list is loaded, then it
        // reads (1).
        host.click("已过期(0)");
        assertTrue(host.sees("已过期(1)"));
    }

    @Test
    public void myPointsShowTheTotalAndTheCoursesToRedeem() {
        Host host = me();
        host.click("IntegralView");
        assertEquals("3000", text(host, "MyPointsText"));
        // Two courses can be redeemed, and each row shows the points price, the original cash
        // price and the teacher.
        assertEquals(2, ((ListView) host.view("listview")).getAdapter().getCount());
        View course = row(host, "婚礼后期修图");
        assertEquals("500", text(course, R.id.PriceText));
        assertEquals("69.00", text(course, R.id.OriginalPriceText));
        assertEquals("赵老师", text(course, R.id.ExplainText));
        host.click("婚礼花艺速成");
        assertTrue(host.current() instanceof CourseDetailsActivity);
        // Courses opened from the mall carry queryType 2 in their intent.
        assertEquals(2, host.current().getIntent().getIntExtra("queryType", -1));
    }

    @Test
    public void exchangeRecordsListTheRedeemedCourseAndOpenIt() {
        Host host = me();
        host.click("IntegralView");
        host.click("ExchangeView");
        View record = row(host, "婚礼花艺速成");
        assertEquals("800", text(record, R.id.integralText));
        assertEquals("89.00", text(record, R.id.OriginalPriceText));
        // The order number is the 订单编号： label followed by digits only.
        assertTrue(text(record, R.id.OrderNumberText).matches("订单编号：\\d+"));
        host.click("查看");
        assertTrue(host.current() instanceof CourseDetailsActivity);
        assertEquals("婚礼花艺速成", text(host, "tv_course_name"));
    }

    @Test
    public void pointsDetailsSplitIncomeAndExpense() {
        Host host = me();
        host.click("IntegralView");
        host.click("DetailedView");
        assertEquals("3600", text(row(host, "邀请好友奖励"), R.id.NumText));
        assertEquals("200", text(row(host, "新用户注册奖励"), R.id.NumText));
        // The expense tab lists the course redemption as −800.
        host.click("积分支出");
        assertEquals("-800", text(row(host, "兑换课程《婚礼花艺速成》"), R.id.NumText));
    }
}
