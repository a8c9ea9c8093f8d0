/*
 * Drives the course details screen and the screens it opens: ordering, full-screen video, the
 * lecturer's page, the reviews list, writing a review and sharing. Tests sign in either with a
 * fixed account or with a new user who may first claim a course through Courses.claim, then open a
 * course by name. Playback is driven by tapping the player's start button and passing time, and
 * positions are read back from the player. Icons are compared by the resource id Robolectric
 * records for their drawable, and shares by the ShareAction log tag.
 */
package com.dralenor.hunrenyuan.courses;

import android.support.v4.widget.NestedScrollView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import com.dralenor.hunrenyuan.Host;
import com.dralenor.hunrenyuan.HryCourse.Activity.CommentListActivity;
import com.dralenor.hunrenyuan.HryCourse.Activity.ConfirmOrderActivity;
import com.dralenor.hunrenyuan.HryCourse.Activity.CoursePublishCommentActivity;
import com.dralenor.hunrenyuan.HryCourse.Activity.TeacherHomepageActivity;
import com.dralenor.hunrenyuan.HryHome.Activity.VideoActivity;
import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.View.RatingBarView;
import com.dralenor.hunrenyuan.View.mStandardGSYVideoPlayer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

import static com.dralenor.hunrenyuan.Host.text;
import static com.dralenor.hunrenyuan.courses.Courses.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Course details, watching, collecting, following, the lecturer's page, reviews, sharing. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailsTest {

    private static mStandardGSYVideoPlayer player(Host host) {
        return (mStandardGSYVideoPlayer) host.view("video_player");
    }

    /** Taps play and lets the video run for the seconds. */
    private static void watch(Host host, int seconds) {
        // Tapping start both starts and resumes, so watch(host, 0) is used below to read a resumed
        // position without adding time.
        player(host).getStartButton().performClick();
        host.pass(seconds);
    }

    private static int drawable(Host host, String id) {
        // The resource id this ImageView's drawable was created from, as Robolectric's shadow
        // records it.
        return shadowOf(((ImageView) host.view(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void detailsShowIntroChaptersReviewSampleAndTeacher() {
        Host host = new Host();
        // A fixed account rather than a new user, for which this course reads 继续学习.
        Courses.signIn(host, "13900000001");
        host.click("婚礼策划从入门到精通");
        assertEquals("婚礼策划从入门到精通", text(host, "tv_course_name"));
        assertEquals("5", text(host, "tv_score"));
        // The reviews tab carries the count of the two seeded reviews.
        assertEquals(Arrays.asList("简介", "章节", "评价(2)"), texts(host.view("ctl"), View.NO_ID));
        // The intro goes into a WebView via loadDataWithBaseURL, and the shadow keeps the last
        // data passed.
        assertTrue(shadowOf((WebView) host.view("wv_synopsis")).getLastLoadDataWithBaseURL().data.contains("从零开始学习婚礼策划"));
        assertEquals(Arrays.asList("婚礼策划是什么", "婚礼流程总览", "做一份婚礼预算", "挑选供应商"),
                texts(host.view("nslv_chapter"), R.id.tv_chapter_child_name));
        assertEquals("案例丰富，期待更多内容。", text(host, "tv_comment_content"));
        assertEquals("王老师", text(host, "tv_teacher_name"));
        assertEquals("继续学习", text(host, "tv_buy"));
        // scrolled to the end, the reviews tab is the one selected
        NestedScrollView nsv = (NestedScrollView) host.view("nsv");
        // The largest scroll offset is the content height minus the viewport height.
        nsv.scrollTo(0, nsv.getChildAt(0).getHeight() - nsv.getHeight());
        // Tab index 2 is the reviews tab.
        assertTrue(((ViewGroup) host.view("ctl")).getChildAt(2).isSelected());
    }

    @Test
    public void buyButtonReadsContinuePriceOrExchangeAndBuyingOpensTheOrder() throws Exception {
        Host host = new Host();
        String[] user = Host.newUser();
        Courses.claim(user[1], 3);
        Courses.signIn(host, user[0]);
        // After claiming course 3, its course reads 继续学习 and offers a review.
        Courses.open(host, "开场白");
        assertEquals("继续学习", text(host, "tv_buy"));
        assertTrue(host.find("写评价") != null);
        host.back();

        Courses.open(host, "方案设计");
        // An unowned, priced course shows the full price on the button and the price of each paid
        // chapter.
        assertEquals("¥99.00购买全部课程", text(host, "tv_buy"));
        assertEquals(Arrays.asList("¥39.00"), texts(host.view("nslv_chapter"), R.id.tv_price));
        assertTrue(host.find("免费试看") != null && host.find("写评价") == null);
        host.click("tv_buy");
        assertTrue(host.current() instanceof ConfirmOrderActivity);
        host.back();
        // Two backs leave the order screen and then the course details.
        host.back();

        Courses.open(host, "修图");
        // A course bought with points shows the points needed and the price taken off.
        assertEquals("立即兑换", text(host, "tv_buy"));
        assertEquals("所需积分 500", text(host, "tv_need_integral"));
        assertEquals("¥ 69.00", text(host, "tv_deduction_price"));
    }

    @Test
    public void watchingSwitchesSectionsGoesFullscreenAndBackAndResumesWhereLeft() throws Exception {
        Host host = new Host();
        String[] user = Host.newUser();
        Courses.claim(user[1], 3);
        Courses.signIn(host, user[0]);
        Courses.open(host, "开场白");
        assertEquals("开场白的结构", text(host, "TitleText"));
        // 120 s in the details and 30 s in full screen; after returning, the position is at least
        // (120 + 30) × 1000 = 150000 ms.
        watch(host, 120);
        player(host).getFullscreenButton().performClick();
        host.settle();
        assertTrue(host.current() instanceof VideoActivity);
        host.pass(30);
        host.back();
        watch(host, 0);
        assertTrue(player(host).getCurrentPositionWhenPlaying() >= 150000);

        host.click("现场控场");
        assertEquals("现场控场", text(host, "TitleText"));
        // 60 s in a second section before leaving.
        watch(host, 60);
        // leaving sends the study record (section and position; the time counts wall-clock ms, which a test does not pass)
        host.back();
        Courses.open(host, "开场白");
        // Reopening the course lands on the last section watched, at its own position of at least
        // 60000 ms.
        assertEquals("现场控场", text(host, "TitleText"));
        watch(host, 0);
        assertTrue(player(host).getCurrentPositionWhenPlaying() >= 60000);
        host.click("开场白的结构");
        watch(host, 0);
        // The first section keeps its own 150000 ms position.
        assertTrue(player(host).getCurrentPositionWhenPlaying() >= 150000);
    }

    @Test
    public void aTrialStopsAtFiveMinutesAndAnUnboughtSectionGoesToTheOrder() throws Exception {
        Host host = new Host();
        Courses.signIn(host, Host.newUser()[0]);
        Courses.open(host, "方案设计");
        assertEquals("确定婚礼主题", text(host, "TitleText"));
        // 360 s of a trial; the video must be paused before 302000 ms, that is five minutes plus 2
        // s of margin.
        watch(host, 360);
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PAUSE, player(host).getCurrentState());
        assertTrue(player(host).getCurrentPositionWhenPlaying() < 302000);
        // A paid section of an unowned course opens the order screen instead of playing.
        host.click("色彩搭配原则");
        assertTrue(host.current() instanceof ConfirmOrderActivity);
    }

    @Test
    public void collectingFlipsTheIconAndStays() throws Exception {
        Host host = new Host();
        Courses.signIn(host, Host.newUser()[0]);
        Courses.open(host, "方案设计");
        // The plain icon before collecting, the filled one after; the filled one stays when the
        // course is opened again.
        assertEquals(R.drawable.app_image_home_course_shoucang, drawable(host, "iv_collection"));
        host.click("ll_collection");
        assertEquals(R.drawable.app_image_home_course_shoucang_quan, drawable(host, "iv_collection"));
        host.back();
        Courses.open(host, "方案设计");
        assertEquals(R.drawable.app_image_home_course_shoucang_quan, drawable(host, "iv_collection"));
        host.click("ll_collection");
        assertEquals(R.drawable.app_image_home_course_shoucang, drawable(host, "iv_collection"));
    }

    @Test
    public void followingFromTheDetailsAndUnfollowingOnTheLecturersPage() throws Exception {
        Host host = new Host();
        Courses.signIn(host, Host.newUser()[0]);
        Courses.open(host, "方案设计");
        assertEquals("关注", text(host, "tv_follow"));
        host.click("tv_follow");
        assertEquals("已关注", text(host, "tv_follow"));
        host.click("ll_teacher");
        assertTrue(host.current() instanceof TeacherHomepageActivity);
        assertEquals("已关注", text(host, "tv_follow"));
        // Unfollowing on the lecturer's page lowers the fan count by one, e.g. 8 to 7.
        int fans = Integer.parseInt(text(host, "tv_fans_count"));
        host.click("tv_follow");
        assertEquals("关注", text(host, "tv_follow"));
        assertEquals(String.valueOf(fans - 1), text(host, "tv_fans_count"));
        host.back();
        // The details screen shows the unfollow after coming back.
        assertEquals("关注", text(host, "tv_follow"));
    }

    @Test
    public void lecturersPageShowsHeaderCoursesAndPosts() {
        Host host = new Host();
        Courses.signIn(host, "13900000001");
        // Opens the first lecturer in rv_teacher.
        host.item("rv_teacher", 0);
        assertEquals("王老师", text(host, "tv_name"));
        assertEquals("已关注", text(host, "tv_follow"));
        ListView courses = (ListView) host.view("lv_course");
        // The first page of the lecturer's courses holds 10.
        assertEquals(10, courses.getAdapter().getCount());
        assertEquals("婚礼复盘总结", texts(courses, R.id.tv_course_title).get(0));
        host.click("帖子");
        // The posts tab shows the lecturer's post first.
        assertEquals("分享一场森系草坪婚礼的布置思路。", texts(host.view("viewpager"), R.id.TxtContentText).get(0));
    }

    @Test
    public void reviewsListShowsTheTotalAndPages() throws Exception {
        // Eleven new users each claim course 5 and review it with eva 4, so the reviews are one
        // more than a page of 10.
        for (int i = 0; i < 11; i++) {
            String token = Host.newUser()[1];
            Courses.claim(token, 5);
            Host.api(token, "class/insertComment", "prodId", 5, "prodType", 0, "content", "第" + i + "条：跟拍讲得清楚", "eva", 4);
        }
        Host host = new Host();
        Courses.signIn(host, "13900000001");
        Courses.open(host, "跟拍");
        // Both the details and the list show the total of 11.
        assertEquals("(11)", text(host, "tv_evaluate_count"));
        host.click("查看更多评价");
        assertTrue(host.current() instanceof CommentListActivity);
        assertEquals("(11)", text(host, "tv_comment_num"));
        ListView list = (ListView) host.view("listview");
        assertEquals(10, list.getAdapter().getCount());
        assertTrue(((SmartRefreshLayout) host.view("smartRefreshLayout")).autoLoadMore());
        host.settle();
        // Loading more adds the eleventh review.
        assertEquals(11, list.getAdapter().getCount());
    }

    @Test
    public void writingAReviewNeedsFiveCharactersThenShowsInTheDetails() throws Exception {
        Host host = new Host();
        String[] user = Host.newUser();
        Courses.claim(user[1], 3);
        Courses.signIn(host, user[0]);
        Courses.open(host, "开场白");
        // Course 3 has one review before this one.
        assertEquals("(1)", text(host, "tv_evaluate_count"));
        host.click("写评价");
        assertTrue(host.current() instanceof CoursePublishCommentActivity);
        host.type("et_comment", "很好");
        host.click("发表");
        assertEquals("评价内容不少于5个字哟！", host.toast());

        RatingBarView stars = (RatingBarView) host.view("rbv_star");
        // The touch position below is taken from the width, so the bar must be laid out first.
        assertTrue(stars.getWidth() > 0);
        // A touch at half the width, on a five-star bar, falls on the third star.
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, stars.getWidth() * 0.5f, 5, 0));
        // The rating icon changes with the chosen star count.
        assertEquals(R.drawable.app_image_home_course_lianghao, drawable(host, "iv_rating"));
        host.type("et_comment", "开场白模板很实用");
        host.click("发表");
        assertEquals("评价成功", host.toast());
        assertEquals("(2)", text(host, "tv_evaluate_count"));
        assertEquals("开场白模板很实用", text(host, "tv_comment_content"));
        // The new review is shown with the three stars chosen.
        assertEquals(3, ((RatingBarView) host.view("rbv_comment_score")).getSelectedNumber());
    }

    @Test
    public void sharingSendsTheCourseLinkTitleThumbAndDescription() {
        Host host = new Host();
        Courses.signIn(host, "13900000001");
        host.click("婚礼策划从入门到精通");
        host.click("RButton");
        host.click("微信");
        assertEquals("分享成功", host.toast());
        List<ShadowLog.LogItem> shares = ShadowLog.getLogsForTag("ShareAction");
        String base = System.getProperty("hry.baseUrl");
        // The logged share is platform, course 1's share link, title in brackets, description and
        // thumbnail URL, all built from hry.baseUrl.
        assertEquals("WEIXIN: " + base + "share/class?id=1 [婚礼策划从入门到精通] 从零开始学习婚礼策划：流程、预算、供应商管理。 "
                + base + "qiniu/files/img/c1.png", shares.get(shares.size() - 1).msg);
    }
}
