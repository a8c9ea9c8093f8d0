package com.dralenor.hunrenyuan.community;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.dralenor.hunrenyuan.Host;
import com.dralenor.hunrenyuan.HryHome.Activity.CommentActivity;
import com.dralenor.hunrenyuan.HryHome.Activity.PostDetailsActivity;
import com.dralenor.hunrenyuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.dralenor.hunrenyuan.Host.*;
import static com.dralenor.hunrenyuan.community.Community.*;
import static org.junit.Assert.*;

/** Jobs 34-37: a post's comments, written, liked, deleted and replied to, on the comments screen and in the details. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

    @Test
    public void writeLikeDeleteAndReply() throws Exception {
        Host host = new Host();
        signIn(host, newUser()[0], "社区");
        host.click("热门");
        tap(host, row(feed(host), "主持时忘词了怎么办？三个救场方法。"), R.id.CommentView);
        assertTrue(host.current() instanceof CommentActivity);
        host.click("SendOutText");
        assertEquals("请输入内容", host.toast());
        host.type("MySpeakEdit", "救场方法很实用");
        host.click("SendOutText");
        assertEquals("评论成功", host.toast());
        ListView list = (ListView) host.view("listview");
        View mine = row(list, "救场方法很实用");
        assertEquals("删除", text(mine, R.id.ReplyView));
        assertEquals("回复", text(row(list, "第二个方法很实用。"), R.id.ReplyView));

        tap(host, mine, R.id.FabulousView);
        assertEquals("操作成功", host.toast());
        assertEquals("1", text(mine, R.id.FabulousText));
        tap(host, mine, R.id.FabulousView);
        assertEquals("0", text(mine, R.id.FabulousText));
        tap(host, mine, R.id.ReplyView);
        assertEquals("删除成功", host.toast());
        assertNull(row(list, "救场方法很实用"));

        host.click("回复");
        host.click("SendOutText");
        assertEquals("请输入内容", host.toast());
        host.type("ReplyEdit", "第三个也不错");
        host.click("SendOutText");
        assertEquals("回复成功", host.toast());
        host.click("回复");
        host.type("ReplyEdit", "第一个也好用");
        host.click("SendOutText");
        assertTrue(host.sees("我:第三个也不错") && host.sees("我:第一个也好用"));
        ((SmartRefreshLayout) host.view("smartRefreshLayout")).autoRefresh();
        host.settle();
        assertTrue(host.sees("我:第三个也不错") && host.sees("我:第一个也好用"));
        assertNull(row(list, "救场方法很实用"));
    }

    @Test
    public void commentsInTheDetailsLikeReplyAndDelete() throws Exception {
        Host host = new Host();
        String[] me = newUser(), other = newUser();
        signIn(host, me[0], "社区");
        api(me[1], "Tie/addTieComment", "tie_id", 6, "comment_word", "光线真美");
        api(other[1], "Tie/addTieComment", "tie_id", 6, "comment_word", "构图很棒");
        Intent details = new Intent(RuntimeEnvironment.getApplication(), PostDetailsActivity.class).putExtra("tie_id", "6");
        host.start(PostDetailsActivity.class, details);
        ListView list = (ListView) host.view("listview");
        View mine = row(list, "光线真美");
        tap(host, mine, R.id.FabulousView);
        assertEquals("操作成功", host.toast());
        assertEquals("1", text(mine, R.id.FabulousText));
        tap(host, row(list, "构图很棒"), R.id.ReplyView);
        host.type("ReplyEdit", "同意");
        host.click("SendOutText");
        assertEquals("回复成功", host.toast());
        tap(host, mine, R.id.ReplyView);
        assertEquals("删除成功", host.toast());
        assertNull(row(list, "光线真美"));

        host.start(PostDetailsActivity.class, details);
        assertNull(row((ListView) host.view("listview"), "光线真美"));
        assertTrue(host.sees("我:同意"));
    }
}
