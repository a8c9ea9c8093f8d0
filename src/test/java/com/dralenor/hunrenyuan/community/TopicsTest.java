package com.dralenor.hunrenyuan.community;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.dralenor.hunrenyuan.Host;
import com.dralenor.hunrenyuan.HryHome.Activity.PublishPostsActivity;
import com.dralenor.hunrenyuan.HryHome.Activity.TopicPostsActivity;
import com.dralenor.hunrenyuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.dralenor.hunrenyuan.community.Community.*;
import static org.junit.Assert.*;

/** Jobs 38, 39 and 41: the topic ranking, a topic's posts, and picking, searching or creating a topic. */
@RunWith(RobolectricTestRunner.class)
public class TopicsTest {

    @Test
    public void rankingAndLabelsOpenATopicsPosts() throws Exception {
        Host host = new Host();
        signIn(host, newUser()[0]);
        host.click("话题");
        ListView ranking = (ListView) host.find("IdText").getParent().getParent();
        assertEquals("1", text(ranking.getAdapter().getView(0, null, ranking), R.id.IdText));
        View topic = row(ranking, "#主持心得");
        String count = text(topic, R.id.NumberText);
        assertTrue(count, count.matches("\\d+篇帖子"));

        topic.performClick();
        host.settle();
        assertTrue(host.current() instanceof TopicPostsActivity);
        assertEquals("#主持心得", text(host, R.id.TitleText));
        assertEquals(count, text(host, R.id.NumberText));
        ListView posts = (ListView) host.view("listview");
        assertTrue(posts.getAdapter().getCount() > 0);
        for (int i = 0; i < posts.getAdapter().getCount(); i++) {
            assertEquals("   #主持心得   ", text(posts.getAdapter().getView(i, null, posts), R.id.LabelText));
        }
        host.back();

        host.click("帖子");
        host.click("热门");
        tap(host, row(feed(host), "逆光下的交换戒指瞬间。"), R.id.LabelText);
        assertTrue(host.current() instanceof TopicPostsActivity);
        assertEquals("#摄影分享", text(host, R.id.TitleText));
        posts = (ListView) host.view("listview");
        assertEquals("   #摄影分享   ", text(posts.getAdapter().getView(0, null, posts), R.id.LabelText));
    }

    @Test
    public void pickSearchOrCreateATopic() throws Exception {
        Host host = new Host();
        String[] me = newUser();
        signIn(host, me[0]);
        host.start(PublishPostsActivity.class);
        host.click("TopicOfConversationView");
        assertTrue(host.sees("婚礼灵感") && host.sees("摄影分享"));
        search(host);
        assertEquals("请输入搜索内容", host.toast());
        host.type("edt_search", "主持");
        search(host);
        assertTrue(host.sees("点击创建"));
        host.click("主持心得");
        assertEquals("#主持心得", text(host, R.id.TopicOfConversationText));

        String name = "新话题" + me[0];
        host.click("TopicOfConversationView");
        host.type("edt_search", name);
        search(host);
        assertTrue(host.sees("点击创建"));
        host.click("点击创建");
        assertEquals("添加话题成功", host.toast());
        assertTrue(host.current() instanceof PublishPostsActivity);
        assertEquals("#" + name, text(host, R.id.TopicOfConversationText));
    }

    private static void search(Host host) {
        ((EditText) host.view("edt_search")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.settle();
    }
}
