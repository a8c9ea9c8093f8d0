/*
 * Checks what a post owner is told about activity on a post. One user posts, other users like,
 * collect and comment through the API, then the owner signs in and reads the badge, the counters
 * on the notification screen and the two lists behind them. Each seed call targets the id read
 * back through Community.newestPost. The second test draws a notification row into a reused view
 * and compares the avatar's source resource id through Robolectric's shadow.
 */
package com.dralenor.hunrenyuan.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.dralenor.hunrenyuan.Host;
import com.dralenor.hunrenyuan.HryHome.Activity.MessageNotificationActivity;
import com.dralenor.hunrenyuan.HryHome.Activity.MessageNotificationActivity2;
import com.dralenor.hunrenyuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.dralenor.hunrenyuan.Host.*;
import static com.dralenor.hunrenyuan.community.Community.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The message badge and the notifications of likes, collections and comments on one's posts. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Test
    public void likesCollectionsAndCommentsOnMyPostAreNotified() throws Exception {
        Host host = new Host();
        String[] me = newUser(), fan = newUser();
        String work = "我的作品" + me[0];
        api(me[1], "Tie/insertTieList", "topics_id", 3, "content_word", work);
        // Read straight after the insert, so the newest post of this new user is the one just
        // made.
        int tie = newestPost(me[1]).getIntValue("id");
        api(fan[1], "Tie/updateTieList", "tie_id", tie, "click_num", 1);
        api(fan[1], "Tie/updateTieList", "tie_id", tie, "collection_num", 1);
        api(fan[1], "Tie/addTieComment", "tie_id", tie, "comment_word", "拍得真好");

        signIn(host, me[0], "社区");
        // One like, one collection and one comment make 3.
        assertEquals("3", text(host, R.id.newsText));
        host.click("newsView");
        assertTrue(host.current() instanceof MessageNotificationActivity);
        // Likes and collections share one counter (1 + 1 = 2); comments have their own (1).
        assertEquals("2", text(host, R.id.meCollectionText));
        assertEquals("1", text(host, R.id.meCommentText));
        assertTrue(host.sees("欢迎来到平台，完善学习方向可获得个性化推荐。"));

        host.click("收到的赞和收藏");
        assertTrue(host.current() instanceof MessageNotificationActivity2);
        assertEquals("收到的赞和收藏", text(host, R.id.TitleText));
        assertTrue(host.sees("赞了你的帖子") && host.sees("收藏了你的帖子") && host.sees(work));
        // a pull-down refresh: the header moves the list, which is laid out again before the reply comes
        ((SmartRefreshLayout) host.view("smartRefreshLayout")).autoRefresh();
        ListView list = (ListView) host.view("listview");
        // Shifting the list down by one pixel forces a layout while the refresh is pending; the
        // rows must still be there once the reply is settled.
        list.layout(list.getLeft(), list.getTop() + 1, list.getRight(), list.getBottom() + 1);
        host.settle();
        assertTrue(host.sees("赞了你的帖子") && host.sees("收藏了你的帖子"));
        host.back();
        // Having opened the list, its counter reads 0 on return.
        assertEquals("0", text(host, R.id.meCollectionText));

        host.click("收到的评论");
        assertTrue(host.sees("评论了你的帖子") && host.sees("拍得真好"));
        // The comments list does not show like notifications.
        assertTrue(!host.sees("赞了你的帖子"));
        host.back();
        assertEquals("0", text(host, R.id.meCommentText));
    }

    /** A notification row drawn again for a user with no avatar shows the default one, among comments and among likes. */
    @Test
    public void aRecycledNotificationRowShowsTheDefaultAvatar() throws Exception {
        Host host = new Host();
        String[] me = newUser(), pic = newUser(), plain = newUser();
        // Only this fan gets an avatar, with a URL built from the hry.baseUrl system property.
        api(pic[1], "user/updateUserInfo", "headimg", System.getProperty("hry.baseUrl") + "qiniu/files/img/u201.png");
        api(me[1], "Tie/insertTieList", "topics_id", 3, "content_word", "我的作品" + me[0]);
        int tie = newestPost(me[1]).getIntValue("id");
        // Both fans like and comment, so each list holds two rows; the plain fan acts last and so
        // is newest.
        for (String[] fan : new String[][]{pic, plain}) {
            api(fan[1], "Tie/updateTieList", "tie_id", tie, "click_num", 1);
            api(fan[1], "Tie/addTieComment", "tie_id", tie, "comment_word", "拍得真好");
        }
        signIn(host, me[0], "社区");
        host.click("newsView");
        for (String notifications : new String[]{"收到的评论", "收到的赞和收藏"}) {
            host.click(notifications);
            ListView list = (ListView) host.view("listview");
            // newest first: row 1 is the fan with an avatar, row 0 the fan without
            View recycled = list.getAdapter().getView(1, null, list);
            ImageView avatar = recycled.findViewById(R.id.UserImg);
            // Settles so an avatar load for row 1 can finish before the image is checked.
            host.settle();
            assertNotEquals(R.drawable.app_image_home_me_touxiang, shadowOf(avatar.getDrawable()).getCreatedFromResId());
            // Passing the same view as convertView redraws it for row 0; the default avatar must
            // replace the one set for row 1.
            list.getAdapter().getView(0, recycled, list);
            host.settle();
            assertEquals(R.drawable.app_image_home_me_touxiang, shadowOf(avatar.getDrawable()).getCreatedFromResId());
            // Back to the notification screen so the next list can be opened.
            host.back();
        }
    }
}
