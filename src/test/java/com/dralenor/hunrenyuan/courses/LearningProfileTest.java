/*
 * Walks the learning profile from registration and from the 调整 button on the 课堂 home: directions,
 * identity, quiz and score, each step with its toast checks. The quiz length follows the
 * directions chosen; here two directions give four questions and one gives two. The score reads
 * the number of right answers and their share with two decimals. The second test holds the
 * directions' answer back with a TestScheduler so that 下一步 is tapped before it arrives.
 */
package com.dralenor.hunrenyuan.courses;

import com.dralenor.hunrenyuan.Host;
import com.dralenor.hunrenyuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import java.util.Arrays;

import static com.dralenor.hunrenyuan.Host.text;
import static com.dralenor.hunrenyuan.courses.Courses.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The learning profile (directions, identity, quiz, score) after registration and when adjusted later. */
@RunWith(RobolectricTestRunner.class)
public class LearningProfileTest {

    @Test
    public void registrationOpensTheProfileWithItsChecksAndTheScoreFollows() throws Exception {
        Host host = Host.register(new Host(), Host.newPhone());
        assertTrue(host.sees("选择关注方向"));

        host.click("下一步");
        assertEquals("请至少选择一个关注方向", host.toast());
        host.click("婚礼策划");
        host.click("婚礼摄影");
        host.click("下一步");
        assertTrue(host.sees("选择您的身份"));
        host.click("下一步");
        assertEquals("请选择一个身份", host.toast());
        host.click("婚庆新人");
        host.click("下一步");

        // Two directions give four questions, answered with 下一题 three times and finished with 完成.
        assertEquals("婚礼预算中通常占比最高的是？", text(host, "tv_subject"));
        host.click("下一题");
        assertEquals("请先进行选择", host.toast());
        host.click("婚宴");
        host.click("下一题");
        host.click("婚礼前一天");
        host.click("下一题");
        assertEquals("仪式跟拍常用的焦段是？", text(host, "tv_subject"));
        host.click("600mm");
        host.click("下一题");
        host.click("补光");
        host.click("完成");
        // Three of four are right: 3 / 4 = 75.00%.
        assertEquals("您答对了3道题，正确率75.00%", text(host, "tv_content"));
        host.click("确定");
        assertEquals(Arrays.asList("婚礼策划", "婚礼摄影"), texts(host.view("labels"), R.id.tv_follow_string));
    }

    @Test
    public void adjustingScoresZeroWithNoRightAnswerAndSkipsTheQuizWithoutPlanning() throws Exception {
        Host host = new Host();
        Courses.signIn(host, Host.newUser()[0]);
        assertTrue(host.sees("还没有关注方向"));
        // 下一步 tapped before the directions have come back
        TestScheduler slow = new TestScheduler();
        // IO work waits on slow until triggerActions, so the step sees no directions yet and
        // refuses with the toast.
        RxJavaHooks.setOnIOScheduler(s -> slow);
        try {
            host.click("调整");
            host.click("下一步");
        } finally {
            RxJavaHooks.setOnIOScheduler(null);
        }
        assertEquals("请至少选择一个关注方向", host.toast());
        slow.triggerActions();
        host.settle();
        host.click("婚礼策划");
        host.click("下一步");
        host.click("婚庆高手");
        host.click("下一步");
        host.click("请柬");
        host.click("下一题");
        host.click("婚礼前一个月");
        host.click("完成");
        // Two questions with none right: 0 / 2 = 0.00%.
        assertEquals("您答对了0道题，正确率0.00%", text(host, "tv_content"));
        host.click("确定");
        assertEquals(Arrays.asList("婚礼策划"), texts(host.view("labels"), R.id.tv_follow_string));

        host.click("我的");
        host.click("设置");
        host.click("修改个人资料");
        // The profile settings show the same score as the quiz result.
        assertEquals("正确率0.00%", text(host, "TestText"));
        host.click("TestView");
        host.click("婚礼主持");
        host.click("下一步");
        // In this adjustment the identity step already ends with 完成 and no quiz follows, so the
        // score stays as it was.
        assertEquals("完成", text(host, "tv_next"));
        host.click("在校/应届毕业生");
        host.click("完成");
        assertNull(host.find("tv_subject"));
        assertEquals("正确率0.00%", text(host, "TestText"));
    }
}
