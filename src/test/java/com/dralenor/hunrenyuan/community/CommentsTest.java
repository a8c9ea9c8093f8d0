/*
 * Drives the comment lists of CommentActivity and PostDetailsActivity through Host, with posts and
 * comments seeded over the api as different users from newUser. Rows are found by their text with
 * the Community helpers row, tap and text. Checks read the like count, the ReplyView label and the
 * replies shown as 我:text; ReplyView reads 删除 on one's own comment and 回复 on another's. Lists are
 * read again after a refresh or a fresh start to show the changes reached the server.
 */
package com.dralenor.hunrenyuan.community;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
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

import java.util.Arrays;

import static com.dralenor.hunrenyuan.Host.*;
import static com.dralenor.hunrenyuan.community.Community.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** A post's comments, written, liked, deleted and replied to, on the comments screen and in the details. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

    @Test
    public void writeLikeDeleteAndReply() throws Exception {
        Host host = new Host();
        signIn(host, newUser()[0], "社区");
        host.click("热门");
        // Opens the comments of a post in the 热门 feed through that row's CommentView.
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

        // Each tap on FabulousView flips the like, so the count goes to 1 and then back to 0.
        tap(host, mine, R.id.FabulousView);
        assertEquals("操作成功", host.toast());
        assertEquals("1", text(mine, R.id.FabulousText));
        tap(host, mine, R.id.FabulousView);
        assertEquals("0", text(mine, R.id.FabulousText));
        // On one's own comment ReplyView deletes it.
        tap(host, mine, R.id.ReplyView);
        assertEquals("删除成功", host.toast());
        assertNull(row(list, "救场方法很实用"));

        // Taps a 回复 label to open the reply box; an empty reply is refused just like an empty
        // comment.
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
        // After the refresh is started, settling reloads the list; both replies and the deletion
        // must survive it.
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
        // tie_id travels as the string "6" in the Intent; the same Intent restarts the screen
        // below.
        Intent details = new Intent(RuntimeEnvironment.getApplication(), PostDetailsActivity.class).putExtra("tie_id", "6");
        host.start(PostDetailsActivity.class, details);
        ListView list = (ListView) host.view("listview");
        View mine = row(list, "光线真美");
        tap(host, mine, R.id.FabulousView);
        assertEquals("操作成功", host.toast());
        assertEquals("1", text(mine, R.id.FabulousText));
        // ReplyView on another user's comment opens the reply box instead of deleting.
        tap(host, row(list, "构图很棒"), R.id.ReplyView);
        host.type("ReplyEdit", "同意");
        host.click("SendOutText");
        assertEquals("回复成功", host.toast());
        tap(host, mine, R.id.ReplyView);
        assertEquals("删除成功", host.toast());
        assertNull(row(list, "光线真美"));

        // A fresh start reads the comments again, so the delete and the reply must have reached
        // the server.
        host.start(PostDetailsActivity.class, details);
        assertNull(row((ListView) host.view("listview"), "光线真美"));
        assertTrue(host.sees("我:同意"));
    }

    /** On both comment lists: two deletes tapped before the first answer remove those two, and a reply stays when the rows are drawn again. */
    @Test
    public void quickDeletesAndAReplyKeepToTheirOwnComments() throws Exception {
        Host host = new Host();
        String[] me = newUser(), other = newUser();
        signIn(host, me[0]);
        for (Class<? extends Activity> screen : Arrays.asList(CommentActivity.class, PostDetailsActivity.class)) {
            // Each screen gets its own new post, found by newestPost, with one comment by another
            // user and two by this one.
            api(me[1], "Tie/insertTieList", "topics_id", 3, "content_word", "评论区" + me[0]);
            int tie = newestPost(me[1]).getIntValue("id");
            api(other[1], "Tie/addTieComment", "tie_id", tie, "comment_word", "别人的评论");
            api(me[1], "Tie/addTieComment", "tie_id", tie, "comment_word", "我的评论一");
            api(me[1], "Tie/addTieComment", "tie_id", tie, "comment_word", "我的评论二");
            host.start(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("tie_id", "" + tie));
            ListView list = (ListView) host.view("listview");
            // newest first; the first answer waits on the main thread until the second delete is tapped
            row(list, "我的评论二").findViewById(R.id.ReplyView).performClick();
            // The first delete was tapped without settling; the real wait lets the second one be
            // tapped while the first is still unanswered.
            Thread.sleep(1000);
            row(list, "我的评论一").findViewById(R.id.ReplyView).performClick();
            host.settle();
            // Both deletes must remove their own rows, and the other user's comment stays.
            assertNull(screen.getSimpleName(), row(list, "我的评论二"));
            assertNull(screen.getSimpleName(), row(list, "我的评论一"));
            assertNotNull(row(list, "别人的评论"));

            // row(host, ...) finds the row again on the current screen, since the list rows may
            // have been redrawn after the deletes.
            tap(host, row(host, "别人的评论"), R.id.ReplyView);
            host.type("ReplyEdit", "谢谢");
            host.click("SendOutText");
            tap(host, row(host, "别人的评论"), R.id.FabulousView);
            assertEquals("1", text(row(host, "别人的评论"), R.id.FabulousText));
            assertTrue(screen.getSimpleName(), host.sees("我:谢谢"));
        }
    }

    /** A comment row drawn again for a commenter with no avatar shows the default one, on both comment lists. */
    @Test
    public void aRecycledCommentRowShowsTheDefaultAvatar() throws Exception {
        Host host = new Host();
        String[] me = newUser(), pic = newUser();
        // This user's avatar is set to an image served under the hry.baseUrl system property; the
        // other commenter is given none.
        api(pic[1], "user/updateUserInfo", "headimg", System.getProperty("hry.baseUrl") + "qiniu/files/img/u201.png");
        api(me[1], "Tie/insertTieList", "topics_id", 3, "content_word", "头像" + me[0]);
        int tie = newestPost(me[1]).getIntValue("id");
        api(pic[1], "Tie/addTieComment", "tie_id", tie, "comment_word", "有头像");
        api(me[1], "Tie/addTieComment", "tie_id", tie, "comment_word", "没头像");
        signIn(host, me[0]);
        for (Class<? extends Activity> screen : Arrays.asList(CommentActivity.class, PostDetailsActivity.class)) {
            host.start(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("tie_id", "" + tie));
            ListView list = (ListView) host.view("listview");
            // The row of the commenter with an avatar is the view to recycle.
            View recycled = row(list, "有头像");
            ImageView avatar = recycled.findViewById(R.id.UserImg);
            host.settle();
            // After settling, that row's image is not the default resource.
            assertNotEquals(R.drawable.app_image_home_me_touxiang, shadowOf(avatar.getDrawable()).getCreatedFromResId());
            // Rebinds the same view to position 0, which is the newer comment 没头像 by the user
            // without an avatar, as the adapter would when recycling a row.
            list.getAdapter().getView(0, recycled, list);
            host.settle();
            assertEquals("没头像", text(recycled, R.id.CententText));
            // The recycled row must now show R.drawable.app_image_home_me_touxiang, not the image
            // left from the earlier binding.
            assertEquals(screen.getSimpleName(), R.drawable.app_image_home_me_touxiang, shadowOf(avatar.getDrawable()).getCreatedFromResId());
        }
    }
}
