/*
 * Drives the 课堂 tab through a Host after signing in a seeded user. The tests check the recommended
 * home, the paging of the "more" list, a category tab's sub-types and paging, and the category's
 * filter panel. Each test starts from its own Host and Courses.signIn, which also skips the
 * learning profile when it opens. Lists are read with Courses.texts and Courses.rows, so only
 * visible views are counted. The last test swaps RxJava's IO scheduler for a TestScheduler to hold
 * server answers back, and restores it in a finally block.
 */
package com.dralenor.hunrenyuan.courses;

import android.view.View;

import com.dralenor.hunrenyuan.Host;
import com.dralenor.hunrenyuan.HryCourse.Activity.CourseDetailsActivity;
import com.dralenor.hunrenyuan.HryCourse.Activity.CourseListActivity;
import com.dralenor.hunrenyuan.HryCourse.Activity.TeacherHomepageActivity;
import com.dralenor.hunrenyuan.R;
import com.jude.rollviewpager.RollPagerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import java.util.Arrays;
import java.util.List;

import static com.dralenor.hunrenyuan.Host.text;
import static com.dralenor.hunrenyuan.courses.Courses.texts;
import static com.dralenor.hunrenyuan.courses.Courses.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The 课堂 tab's recommended home, its "more" lists, the category tabs and their filter. */
@RunWith(RobolectricTestRunner.class)
public class CourseHomeTest {

    @Test
    public void homeShowsWhatTheUserFollowsAndOpensCoursesAndTeachers() {
        Host host = new Host();
        Courses.signIn(host, "13900000001");
        // texts with View.NO_ID collects the visible TextViews that carry no id. Here those are
        // the tab titles: 推荐 followed by the three categories.
        assertEquals(Arrays.asList("推荐", "婚礼策划", "婚礼主持", "婚礼摄影"), texts(host.view("tl_home_course"), View.NO_ID));
        assertEquals(Arrays.asList("婚礼策划", "婚礼主持"), texts(host.view("labels"), R.id.tv_follow_string));
        // This user follows directions, so the not-following hint is hidden.
        assertEquals(View.GONE, host.current().findViewById(R.id.tv_not_follow).getVisibility());
        assertEquals(Arrays.asList("婚礼策划从入门到精通", "主持人开场白技巧"), texts(host.view("mz_recommend"), R.id.tv_title));
        assertEquals(Arrays.asList("主持人开场白技巧"), texts(host.view("mz_free"), R.id.tv_title));
        assertEquals(Arrays.asList("王老师", "李老师"), texts(host.view("rv_teacher"), R.id.tv_teacher_name));

        RollPagerView roll = (RollPagerView) host.view("rpv_course_recommend");
        // There are two banner pages, and tapping the first one shows its link as a toast.
        assertEquals(2, roll.getViewPager().getAdapter().getCount());
        roll.getViewPager().getChildAt(0).performClick();
        assertEquals("http://127.0.0.1/activity/spring", host.toast());

        // A course title opens its details page, and back returns to the home so that the teacher
        // list can be tapped.
        host.click("婚礼策划从入门到精通");
        assertTrue(host.current() instanceof CourseDetailsActivity);
        assertEquals("婚礼策划从入门到精通", text(host, "tv_course_name"));
        host.back();
        // Position 1 is the second teacher card, the one whose name is checked below.
        host.item("rv_teacher", 1);
        assertTrue(host.current() instanceof TeacherHomepageActivity);
        assertEquals("李老师", text(host, "tv_name"));
    }

    @Test
    public void moreListPagesRefreshesAndOpensACourseOfItsSecondPage() {
        Host host = new Host();
        Courses.signIn(host, "13900000001");
        host.click("ll_hot_look_more");
        assertTrue(host.current() instanceof CourseListActivity);
        assertEquals("热门", text(host, "tv_title"));
        // The first page holds 10 rows.
        assertEquals(10, rows(host, "listview"));

        // The counts show that pull with false loads more and with true refreshes: page 2 adds 4
        // rows, so 10 + 4 = 14.
        host.pull("listview", false);
        assertEquals(14, rows(host, "listview"));
        // page 3 is empty: nothing is added and the next load-more asks for page 3 again
        host.pull("listview", false);
        assertEquals(14, rows(host, "listview"));
        // A refresh drops back to page 1 (10 rows), and the next load-more fetches page 2 again
        // rather than page 3, giving 14 once more.
        host.pull("listview", true);
        assertEquals(10, rows(host, "listview"));
        host.pull("listview", false);
        assertEquals(14, rows(host, "listview"));

        // Index 13 is the last row, the fourth one from page 2.
        host.item("listview", 13);
        assertTrue(host.current() instanceof CourseDetailsActivity);
        assertEquals("新人需求沟通", text(host, "tv_course_name"));
    }

    @Test
    public void categoryTabListsItsSubTypeCoursesPageByPage() {
        Host host = new Host();
        Courses.signIn(host, "13900000001");
        host.click("婚礼策划");
        // The category tab's sub-types are the titles without an id inside stl.
        assertEquals(Arrays.asList("策划入门", "方案设计"), texts(host.view("stl"), View.NO_ID));
        assertEquals(10, rows(host, "lv_course"));
        // Exactly one of the 10 rows on the first page shows the pinned label.
        assertEquals(Arrays.asList("置顶"), texts(host.view("lv_course"), R.id.tv_top));
        assertEquals("婚礼复盘总结", texts(host.view("lv_course"), R.id.tv_course_title).get(0));

        // autoLoadMore returns true when the load actually starts. settle then lets the second
        // page arrive, which adds one row (10 + 1 = 11), opened below at index 10.
        assertTrue(((SmartRefreshLayout) host.view("smartRefreshLayout")).autoLoadMore());
        host.settle();
        assertEquals(11, rows(host, "lv_course"));
        host.item("lv_course", 10);
        assertTrue(host.current() instanceof CourseDetailsActivity);
        assertEquals("婚礼策划从入门到精通", text(host, "tv_course_name"));
    }

    @Test
    public void filterNarrowsByDifficultyThenResetsAndSortsByHeat() {
        Host host = new Host();
        Courses.signIn(host, "13900000001");
        host.click("婚礼策划");
        List<String> all = texts(host.view("lv_course"), R.id.tv_course_title);
        // 筛选 opens the filter panel. Choosing 中级 and confirming keeps only the two intermediate
        // courses.
        host.click("筛选");
        host.click("中级");
        host.click("确定");
        assertEquals(2, rows(host, "lv_course"));
        assertEquals(Arrays.asList("婚礼物料清单", "场地勘察要点"), texts(host.view("lv_course"), R.id.tv_course_title));
        assertEquals(Arrays.asList("中级", "中级"), texts(host.view("lv_course"), R.id.tv_difficulty));

        // a reset, and a choice tapped again, give every course back
        host.click("筛选");
        host.click("重置");
        host.click("确定");
        assertEquals(all, texts(host.view("lv_course"), R.id.tv_course_title));
        // Tapping the same difficulty twice clears it, so confirming shows the full list again.
        host.click("筛选");
        host.click("中级");
        host.click("中级");
        host.click("确定");
        assertEquals(all, texts(host.view("lv_course"), R.id.tv_course_title));

        // Sorting by heat keeps 10 rows but reorders them, with the two titles below leading.
        host.click("筛选");
        host.click("最热");
        host.click("确定");
        assertEquals(10, rows(host, "lv_course"));
        assertEquals(Arrays.asList("婚礼策划从入门到精通", "婚礼复盘总结"), texts(host.view("lv_course"), R.id.tv_course_title).subList(0, 2));
    }

    @Test
    public void filterConfirmedBeforeTheSubTypesComeBackChangesNothing() {
        Host host = new Host();
        Courses.signIn(host, "13900000001");
        // the category's sub-types are slow to come back; the filter is confirmed before they do
        TestScheduler slow = new TestScheduler();
        // Work scheduled on Schedulers.io() now queues on slow until triggerActions. The hook is
        // cleared in finally so that no later test inherits it.
        RxJavaHooks.setOnIOScheduler(s -> slow);
        try {
            host.click("婚礼摄影");
            host.click("筛选");
            host.click("确定");
        } finally {
            RxJavaHooks.setOnIOScheduler(null);
        }
        // The queued requests run only now, after the filter was confirmed, and settle lets their
        // results land before the check.
        slow.triggerActions();
        host.settle();
        // Both sub-type tabs still appear, so the early confirm neither lost nor replaced them.
        assertTrue(host.sees("拍摄技法") && host.sees("后期修图"));
    }
}
