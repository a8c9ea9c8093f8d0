/*
 * Drives PostDetailsActivity, opened from the 热门 feed or directly through details with a tie_id
 * extra. The tests read the author, topic label, comments and replies, open the image viewer,
 * toggle like and collect, use the more menu to share and report, retry after a stale token, and
 * resume a video. Shares are checked through the ShareAction log tag. Seeded comments carry the
 * user's name so their texts are unique to the run.
 */
package com.dralenor.hunrenyuan.community;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.dralenor.hunrenyuan.Constants;
import com.dralenor.hunrenyuan.Host;
import com.dralenor.hunrenyuan.HryCourse.Activity.LookImageActivity;
import com.dralenor.hunrenyuan.HryHome.Activity.PostDetailsActivity;
import com.dralenor.hunrenyuan.HryHome.Activity.ReportActivity;
import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.View.mStandardGSYVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static com.dralenor.hunrenyuan.Host.*;
import static com.dralenor.hunrenyuan.community.Community.*;
import static org.junit.Assert.*;

/** A post's details and images, its more menu (share, report) and the report form. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailsTest {

    @Test
    public void detailsShowThePostItsImagesAndCommentsAndToggle() throws Exception {
        Host host = new Host();
        String[] other = newUser();
        String me = newUser()[0];
        // Two comments on post 1 and one reply to comment 1, each ending in the user's name.
        api(other[1], "Tie/addTieComment", "tie_id", 1, "comment_word", "草坪配色好温柔" + me);
        api(other[1], "Tie/addTieComment", "tie_id", 1, "comment_word", "求场地推荐" + me);
        api(other[1], "Tie/insertCommentReply", "comment_id", 1, "reply_word", "同感" + me);
        signIn(host, me, "社区");
        host.click("热门");
        // Community.row draws the row off the list, so this click opens the details only through a
        // listener on the row view itself.
        row(feed(host), "分享一场森系草坪婚礼的布置思路。").performClick();
        host.settle();
        assertTrue(host.current() instanceof PostDetailsActivity);
        assertEquals("王老师", text(host, R.id.UserNameText));
        // The topic label is padded with three spaces on each side, and sees must match that
        // padding.
        assertTrue(host.sees("   #婚礼灵感   ") && host.sees("精华") && host.sees("人阅读"));
        // every comment and every reply is on screen, and no empty picture row is left under the two pictures
        assertTrue(host.sees("太美了，收藏学习！") && host.sees("草坪配色好温柔" + me) && host.sees("求场地推荐" + me));
        // Replies show as name, colon, text; for the user's own reply only the colon and text are
        // matched.
        assertTrue(host.sees("王老师:谢谢喜欢～") && host.sees(":同感" + me));
        // The post's two pictures fit in the first picture row, so no second row is found.
        assertTrue(host.find("ContentImgLinearLayout1") != null && host.find("ContentImgLinearLayout2") == null);

        host.click("ContentImgView2");
        assertTrue(host.current() instanceof LookImageActivity);
        ViewPager pager = (ViewPager) host.view("vp_image");
        assertEquals(2, pager.getAdapter().getCount());
        // Tapping the second picture opens the viewer on page index 1 of 2.
        assertEquals(1, pager.getCurrentItem());
        host.back();

        // The label is the count followed by 点赞; stripping the suffix leaves the number, e.g. 12点赞
        // gives 12, and 13点赞 is expected after the tap.
        int likes = Integer.parseInt(text(host, R.id.DFabulousText).replace("点赞", ""));
        host.click("DFabulousText");
        assertEquals("点赞成功", host.toast());
        assertEquals(likes + 1 + "点赞", text(host, R.id.DFabulousText));
        host.click("DCollectionText");
        assertEquals("收藏成功", host.toast());
        // A second tap on collect undoes the first.
        host.click("DCollectionText");
        assertEquals("取消收藏成功", host.toast());
    }

    @Test
    public void moreMenuSharesThePostAndReportsIt() throws Exception {
        Host host = new Host();
        signIn(host, newUser()[0], "社区");
        host.start(PostDetailsActivity.class, details(3));
        host.click("RButton");
        host.click("微信");
        assertEquals("分享成功", host.toast());
        String shared = ShadowLog.getLogsForTag("ShareAction").get(0).msg;
        // Only the start of the logged share is checked: platform, post 3's share link and the
        // title in brackets; the whole log line is the failure message.
        assertTrue(shared, shared.startsWith("WEIXIN: " + System.getProperty("hry.baseUrl") + "share/tie?id=3 [李老师的帖子]"));

        host.click("RButton");
        host.click("举报");
        assertTrue(host.current() instanceof ReportActivity);
        host.click("SubmissionText");
        assertEquals("请输入举报内容", host.toast());
        host.type("YjEdit", "四个字呀");
        host.click("SubmissionText");
        assertEquals("举报内容不能少于5个字", host.toast());
        // new char[101] holds 101 NUL characters, each replaced by the same character, giving one
        // over the 100 limit.
        host.type("YjEdit", new String(new char[101]).replace('\0', '广'));
        host.click("SubmissionText");
        assertEquals("举报内容不能超过100个字", host.toast());
        host.click("img2");
        host.type("YjEdit", "帖子里有违法信息");
        host.click("SubmissionText");
        assertEquals("举报成功", host.toast());
        // A successful report returns to the details screen.
        assertTrue(host.current() instanceof PostDetailsActivity);
    }

    /** A request refused for a stale token is sent again with the renewed one. */
    @Test
    public void detailsLoadOnceTheTokenIsRenewed() throws Exception {
        Host host = new Host();
        signIn(host, newUser()[0], "社区");
        // Replaces the token with an invalid one after sign-in, so the first request is refused
        // and the post shows only if the request is sent again.
        Constants.getConstants().setToken("stale");
        host.start(PostDetailsActivity.class, details(3));
        // host.screen() is the failure message, so a timeout reports what was on screen.
        assertTrue(host.screen(), waitFor(host, "主持时忘词了怎么办？三个救场方法。", 20));
        assertTrue(host.current() instanceof PostDetailsActivity);
    }

    @Test
    public void aVideoGoesOnFromWhereItWasWhenTheUserComesBack() throws Exception {
        Host host = new Host();
        signIn(host, newUser()[0], "社区");
        host.start(PostDetailsActivity.class, details(2));
        host.click("播放");
        host.pass(5);
        // Leaving for another screen and coming back through LButton; a position of at least 5000
        // ms after the 5 seconds passed shows playback resumed rather than restarted.
        host.click("EvaluateText2");
        host.click("LButton");
        assertTrue(host.current() instanceof PostDetailsActivity);
        assertTrue(((mStandardGSYVideoPlayer) host.view("video_player")).getCurrentPositionWhenPlaying() >= 5000);
    }

    /**
     * tie_id is put as a String, built by concatenation.
     */
    private static Intent details(int id) {
        return new Intent(RuntimeEnvironment.getApplication(), PostDetailsActivity.class).putExtra("tie_id", "" + id);
    }
}
