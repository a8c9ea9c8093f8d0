/*
 * Searches from the 课堂 tab's search screen as a fresh user. The tests check the results page's
 * course and post tabs, the guards on blank input, and the search history shown as labels. History
 * is seeded either by searching through the screens or by calling the search API with the user's
 * token before signing in.
 */
package com.dralenor.hunrenyuan.courses;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dralenor.hunrenyuan.Host;
import com.dralenor.hunrenyuan.HryCourse.Activity.CourseDetailsActivity;
import com.dralenor.hunrenyuan.HryCourse.Activity.SearchResultActivity;
import com.dralenor.hunrenyuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import static com.dralenor.hunrenyuan.Host.text;
import static com.dralenor.hunrenyuan.courses.Courses.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Searching courses and posts from the 课堂 tab, and clearing the search history. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void searchFindsCoursesAndPostsFromAHotTermAndTypedText() throws Exception {
        Host host = new Host();
        Courses.signIn(host, Host.newUser()[0]);
        host.click("ll_course_search");
        assertEquals("婚礼策划", ((EditText) host.view("edt_search")).getHint().toString());
        // A lone space and an empty box are refused with different toasts; the empty search comes
        // later in this test.
        Courses.search(host, " ");
        assertEquals("请输入搜索内容", host.toast());

        // Tapping a hot term searches at once and opens the results page.
        host.click("主持");
        assertTrue(host.current() instanceof SearchResultActivity);
        // The counts appear on the two tab titles: 2 courses and 1 post for this term.
        assertEquals(Arrays.asList("2个相关课程", "1个相关帖子"), texts(host.view("vp_search"), R.id.tv_search_count));
        assertEquals(Arrays.asList("婚礼台词写作", "主持人开场白技巧"), texts(host.view("lv_course"), R.id.tv_course_title));
        host.click("帖子");
        assertEquals(Arrays.asList("主持时忘词了怎么办？三个救场方法。"), texts(host.view("vp_search"), R.id.TxtContentText));

        Courses.search(host, "");
        assertEquals("请先输入搜索内容", host.toast());
        // Searching again on the results page replaces both counts, here with 1 course and 0
        // posts.
        Courses.search(host, "台词");
        assertEquals(Arrays.asList("1个相关课程", "0个相关帖子"), texts(host.view("vp_search"), R.id.tv_search_count));
        host.item("lv_course", 0);
        assertTrue(host.current() instanceof CourseDetailsActivity);
        assertEquals("婚礼台词写作", text(host, "tv_course_name"));
    }

    @Test
    public void aFullRowOfHistoryShowsWhole() throws Exception {
        // ten terms whose labels fill one row to within a gap of the width
        String[] user = Host.newUser();
        for (int i = 0; i < 10; i++) {
            // Each call with the user's token (user[1]) records one term, which is why ten labels
            // come back below.
            Host.api(user[1], "Tie/searchTieByKeyWord", "keyWord", "婚礼花艺第" + i);
        }
        Host host = new Host();
        Courses.signIn(host, user[0]);
        host.click("ll_course_search");
        ViewGroup labels = (ViewGroup) host.view("labels_record");
        assertEquals(10, labels.getChildCount());
        // The tenth label ends inside the container's height, so no label is cut off.
        assertTrue(labels.getChildAt(9).getBottom() <= labels.getHeight());
    }

    @Test
    public void clearingTheHistoryEmptiesItForGood() throws Exception {
        Host host = new Host();
        Courses.signIn(host, Host.newUser()[0]);
        host.click("ll_course_search");
        // With no history, the clear button is hidden.
        assertEquals(View.GONE, host.current().findViewById(R.id.tv_clear_his).getVisibility());
        // Searching a hot term and going back adds it to the history.
        host.click("花艺");
        host.back();
        host.click("ll_course_search");
        assertEquals(Arrays.asList("花艺"), texts(host.view("labels_record"), R.id.tv_item));

        host.click("tv_clear_his");
        assertEquals(Collections.emptyList(), texts(host.view("labels_record"), R.id.tv_item));
        assertEquals(View.GONE, host.current().findViewById(R.id.tv_clear_his).getVisibility());
        // 取消 leaves the search screen. Opening it again still shows no history, so the clearing
        // lasts past the screen.
        host.click("取消");
        host.click("ll_course_search");
        assertEquals(Collections.emptyList(), texts(host.view("labels_record"), R.id.tv_item));
    }
}
