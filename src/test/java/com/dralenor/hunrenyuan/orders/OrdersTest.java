/*
 * Exercises My Orders and order details: the status and buttons for each order state, ten-per-page
 * loading with pull to refresh, cancelling and then deleting from both screens, and the
 * customer-service dial. Fresh accounts get orders through Orders.order, which calls the order
 * presenter directly and so skips payment. The account 13900000001 already holds unpaid, cancelled
 * and paid orders.
 */
package com.dralenor.hunrenyuan.orders;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.dralenor.hunrenyuan.Host;
import com.dralenor.hunrenyuan.HryCourse.Activity.ConfirmOrderActivity;
import com.dralenor.hunrenyuan.HryCourse.Activity.CourseDetailsActivity;
import com.dralenor.hunrenyuan.HryHome.Activity.MyOrderActivity;
import com.dralenor.hunrenyuan.HryHome.Activity.OrderDetailsActivity;
import com.dralenor.hunrenyuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.dralenor.hunrenyuan.Host.newPhone;
import static com.dralenor.hunrenyuan.Host.register;
import static com.dralenor.hunrenyuan.Host.row;
import static com.dralenor.hunrenyuan.Host.signIn;
import static com.dralenor.hunrenyuan.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My orders, their details, cancelling and deleting, calling customer service. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /**
     * Opens My Orders from the 我的 tab and returns the same Host, so it can wrap signIn or register
     * in one expression.
     */
    private static Host myOrders(Host host) {
        host.click("我的");
        host.click("OrderView");
        return host;
    }

    @Test
    public void myOrdersShowEachStateWithItsButtons() {
        Host host = myOrders(signIn(new Host(), "13900000001"));
        // Each state decides the buttons. Unpaid offers pay and cancel, cancelled shows only
        // delete in the second slot, and paid shows only 查看课程.
        View unpaid = row(host, "婚礼台词写作");
        assertEquals("未支付", text(unpaid, R.id.OrderStatusText));
        assertEquals("￥59.00", text(unpaid, R.id.PriceText));
        assertEquals("立即支付", text(unpaid, R.id.Button1Text));
        assertEquals("取消订单", text(unpaid, R.id.Button2Text));
        View cancelled = row(host, "婚礼方案设计实战 - 色彩搭配原则");
        assertEquals("已取消", text(cancelled, R.id.OrderStatusText));
        assertFalse(cancelled.findViewById(R.id.Button1Text).isShown());
        assertEquals("删除", text(cancelled, R.id.Button2Text));
        View paid = row(host, "婚礼策划从入门到精通");
        assertEquals("已支付", text(paid, R.id.OrderStatusText));
        assertEquals("查看课程", text(paid, R.id.Button1Text));
        assertFalse(paid.findViewById(R.id.Button2Text).isShown());

        // The click is made on the row's view directly rather than through Host, so host.settle()
        // follows before asserting.
        unpaid.findViewById(R.id.Button1Text).performClick();
        host.settle();
        assertTrue(host.current() instanceof ConfirmOrderActivity);
        // Paying an unpaid order reopens the confirm screen for that course with no coupon, at the
        // full 59.00.
        assertEquals("婚礼台词写作", text(host, "tv_course_name"));
        assertEquals("不使用", text(host, "tv_coupon"));
        assertEquals("¥ 59.00", text(host, "tv_end_price"));
        host.back();
        row(host, "婚礼策划从入门到精通").findViewById(R.id.Button1Text).performClick();
        host.settle();
        assertTrue(host.current() instanceof CourseDetailsActivity);
        assertEquals("继续学习", text(host, "tv_buy"));
    }

    @Test
    public void ordersComeTenAPageAndAnEmptyPageAddsNothing() throws Exception {
        Host host = register(new Host(), newPhone());
        // Eleven orders make one full page of ten plus one order on the next page.
        for (int i = 0; i < 11; i++) {
            Orders.order(host, 4);
        }
        myOrders(host);
        ListView list = (ListView) host.view("listview");
        assertEquals(10, list.getAdapter().getCount());
        SmartRefreshLayout refresh = (SmartRefreshLayout) host.view("smartRefreshLayout");
        // Loading more brings page two with the eleventh order. A second load gets an empty page,
        // and the count stays 11. Refreshing reloads page one only, back to 10.
        refresh.autoLoadMore();
        host.settle();
        assertEquals(11, list.getAdapter().getCount());
        refresh.autoLoadMore();
        host.settle();
        assertEquals(11, list.getAdapter().getCount());
        refresh.autoRefresh();
        host.settle();
        assertEquals(10, list.getAdapter().getCount());
    }

    @Test
    public void orderDetailsShowPricesDeductionsAndPayMethod() {
        Host host = myOrders(signIn(new Host(), "13900000001"));
        host.click("婚礼策划从入门到精通");
        assertTrue(host.current() instanceof OrderDetailsActivity);
        assertEquals("已支付", text(host, "StateText"));
        assertEquals("199.00元", text(host, "CoursePriceText"));
        assertEquals("-50元", text(host, "CouponText"));
        // This order used a 50 coupon and no points, so the points row is hidden: 199.00 − 50 =
        // 149.00 paid.
        assertFalse(host.view("CouponText").getRootView().findViewById(R.id.IntegralView).isShown());
        assertEquals("149.00元", text(host, "ActualPaymentText"));
        assertEquals("微信", text(host, "PaymentMethodText"));
        // The time is shown to the minute, as yyyy-MM-dd HH:mm.
        assertTrue(text(host, "TimeText").matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        // the course picture, loaded by Picasso through the app's FillViewTransformation
        assertTrue(((ImageView) host.view("CommodityImg")).getDrawable() instanceof BitmapDrawable);
        host.click("查看课程");
        assertTrue(host.current() instanceof CourseDetailsActivity);
    }

    @Test
    public void ordersAreCancelledAndDeletedFromTheListAndFromDetails() throws Exception {
        Host host = register(new Host(), newPhone());
        // Two unpaid orders: one is cancelled and deleted from the list, the other from its
        // details screen.
        Orders.order(host, 2);
        Orders.order(host, 4);
        myOrders(host);
        // The second button reads cancel while the order is unpaid and becomes delete once it is
        // cancelled, so the same button is tapped twice.
        row(host, "婚礼方案设计实战").findViewById(R.id.Button2Text).performClick();
        host.settle();
        assertEquals("取消订单成功", host.toast());
        assertEquals("已取消", text(row(host, "婚礼方案设计实战"), R.id.OrderStatusText));
        row(host, "婚礼方案设计实战").findViewById(R.id.Button2Text).performClick();
        host.settle();
        assertEquals("删除订单成功", host.toast());
        assertFalse(host.sees("婚礼方案设计实战"));

        host.click("婚礼台词写作");
        host.click("取消订单");
        assertEquals("取消订单成功", host.toast());
        assertEquals("已取消", text(host, "StateText"));
        // Deleting from details returns to My Orders, which is now empty because both orders are
        // gone.
        host.click("删除");
        assertEquals("删除订单成功", host.toast());
        assertTrue(host.current() instanceof MyOrderActivity);
        assertEquals(0, ((ListView) host.view("listview")).getAdapter().getCount());
    }

    @Test
    public void customerServiceOpensTheDialerWithTheOrdersNumber() {
        Host host = myOrders(signIn(new Host(), "13900000001"));
        host.click("婚礼台词写作");
        host.click("CustomerServiceView");
        // The first intent Host recorded as leaving the app must be a dial, not a call, carrying
        // the service number.
        Intent dial = host.external().get(0);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
    }

    /** Two cancelled orders deleted before the first answer both go, and an order cancelled meanwhile is the one shown cancelled. */
    @Test
    public void twoQuickDeletesRemoveBothCancelledOrders() throws Exception {
        Host host = register(new Host(), newPhone());
        Orders.order(host, 3);
        Orders.order(host, 2);
        Orders.order(host, 4);
        myOrders(host);
        // Cancels two of the three orders first, settling after each one, so both rows then offer
        // delete.
        for (String course : new String[]{"婚礼台词写作", "婚礼方案设计实战"}) {
            row(host, course).findViewById(R.id.Button2Text).performClick();
            host.settle();
        }
        // newest first; the first answer waits on the main thread until the second delete is tapped
        row(host, "婚礼台词写作").findViewById(R.id.Button2Text).performClick();
        // The pauses let each tap go out while earlier answers are still pending. After settling,
        // only the third order may remain, and it must show as cancelled.
        Thread.sleep(1000);
        row(host, "婚礼方案设计实战").findViewById(R.id.Button2Text).performClick();
        Thread.sleep(1000);
        row(host, "主持人开场白技巧").findViewById(R.id.Button2Text).performClick();
        host.settle();
        assertEquals(1, ((ListView) host.view("listview")).getAdapter().getCount());
        assertEquals("已取消", text(row(host, "主持人开场白技巧"), R.id.OrderStatusText));
    }
}
