/*
 * Covers topics: ranking, a topic's posts, and choosing a topic while publishing. The first test
 * creates two topics named after a new user, posts once in each through the API, then opens one
 * from the ranking and the other from its label on a feed row. The second picks an existing topic
 * by search and creates a new one from the publish screen. Topic labels on rows are padded with
 * three spaces on each side.
 */
package com.dralenor.hunrenyuan.community;

import android.view.View;
import android.widget.ListView;

import com.dralenor.hunrenyuan.Host;
import com.dralenor.hunrenyuan.HryHome.Activity.PublishPostsActivity;
import com.dralenor.hunrenyuan.HryHome.Activity.TopicPostsActivity;
import com.dralenor.hunrenyuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.dralenor.hunrenyuan.Host.*;
import static com.dralenor.hunrenyuan.community.Community.*;
import static org.junit.Assert.*;

/** The topic ranking, a topic's posts, and picking, searching or creating a topic. */
@RunWith(RobolectricTestRunner.class)
public class TopicsTest {

    /** On topics of its own, so that what other tests post cannot move what it sees. */
    @Test
    public void rankingAndLabelsOpenATopicsPosts() throws Exception {
        Host host = new Host();
        String[] me = newUser();
        String ranked = "排行" + me[0], labelled = "标签" + me[0];
        for (String name : new String[]{ranked, labelled}) {
            // insertTopics returns the new topic id under data; one post is added to each topic.
            int topic = api(me[1], "Tie/insertTopics", "topics_name", name).getIntValue("data");
            api(me[1], "Tie/insertTieList", "topics_id", topic, "content_word", name + "的帖子");
        }
        signIn(host, me[0], "社区");
        host.click("话题");
        // The ranking list is found as the grandparent of the first IdText view, so IdText must
        // sit one view group inside the row.
        ListView ranking = (ListView) host.find("IdText").getParent().getParent();
        // The first ranked row shows rank 1.
        assertEquals("1", text(ranking.getAdapter().getView(0, null, ranking), R.id.IdText));
        View topic = row(ranking, "#" + ranked);
        // The new topic holds exactly one post.
        assertEquals("1篇帖子", text(topic, R.id.NumberText));

        topic.performClick();
        host.settle();
        assertTrue(host.current() instanceof TopicPostsActivity);
        assertEquals("#" + ranked, text(host, R.id.TitleText));
        assertEquals("1篇帖子", text(host, R.id.NumberText));
        ListView posts = (ListView) host.view("listview");
        assertEquals(1, posts.getAdapter().getCount());
        // The only post in the topic carries its padded label.
        assertEquals("   #" + ranked + "   ", text(posts.getAdapter().getView(0, null, posts), R.id.LabelText));
        host.back();

        host.click("帖子");
        // Tapping a post's topic label on a feed row opens that topic's posts.
        tap(host, row(feed(host), labelled + "的帖子"), R.id.LabelText);
        assertTrue(host.current() instanceof TopicPostsActivity);
        assertEquals("#" + labelled, text(host, R.id.TitleText));
        posts = (ListView) host.view("listview");
        assertEquals("   #" + labelled + "   ", text(posts.getAdapter().getView(0, null, posts), R.id.LabelText));
    }

    @Test
    public void pickSearchOrCreateATopic() throws Exception {
        Host host = new Host();
        String[] me = newUser();
        signIn(host, me[0], "社区");
        host.start(PublishPostsActivity.class);
        host.click("TopicOfConversationView");
        assertTrue(host.sees("婚礼灵感") && host.sees("摄影分享"));
        search(host);
        // Searching with an empty field is refused with a toast.
        assertEquals("请输入搜索内容", host.toast());
        host.type("edt_search", "主持");
        search(host);
        // A partial search shows matching topics along with the option to create one.
        assertTrue(host.sees("点击创建"));
        host.click("主持心得");
        assertEquals("#主持心得", text(host, R.id.TopicOfConversationText));

        String name = "新话题" + me[0];
        host.click("TopicOfConversationView");
        host.type("edt_search", name);
        search(host);
        assertTrue(host.sees("点击创建"));
        host.click("点击创建");
        // Creating a topic selects it and returns to the publish screen.
        assertEquals("添加话题成功", host.toast());
        assertTrue(host.current() instanceof PublishPostsActivity);
        assertEquals("#" + name, text(host, R.id.TopicOfConversationText));
    }

    private static void search(Host host) {
        // Searching is triggered by a key on edt_search rather than a button.
        host.key("edt_search");
    }
}
