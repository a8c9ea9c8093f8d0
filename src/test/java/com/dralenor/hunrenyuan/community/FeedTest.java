/*
 * Exercises the community feeds against the server that Host.api calls. Each test makes fresh
 * users, seeds posts or state through the API, signs in, and reads rows drawn by the feed adapter
 * through Community.feed and Community.row. Paging goes through the SmartRefreshLayout that holds
 * the list, with host.settle after each call so the reply has arrived before rows are counted.
 * Likes and collections are checked first on the row itself, then against the server by refreshing
 * the feed and drawing the row again.
 */
package com.dralenor.hunrenyuan.community;

import android.view.View;
import android.widget.ListView;

import com.dralenor.hunrenyuan.Host;
import com.dralenor.hunrenyuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.dralenor.hunrenyuan.Host.*;
import static com.dralenor.hunrenyuan.community.Community.*;
import static org.junit.Assert.*;

/** The post feeds of the 社区 tab, paged, and liking and collecting a post on its row. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {
    /**
     * Community.row matches whole, trimmed TextView texts, so these must equal the seeded posts'
     * texts exactly, punctuation included.
     */
    private static final String IMAGES = "分享一场森系草坪婚礼的布置思路。", RINGS = "逆光下的交换戒指瞬间。";

    @Test
    public void feedsShowPostsByTabAndPage() throws Exception {
        Host host = new Host();
        String[] me = newUser();
        // A text-only post on topic 3 with the user's name in it, so the text is unique to this
        // run and the image strip below should be GONE.
        api(me[1], "Tie/insertTieList", "topics_id", 3, "content_word", "只有文字" + me[0]);
        signIn(host, me[0], "社区");
        ListView list = feed(host);
        // Row 0 is taken to be this user's new post, so this relies on the feed listing the newest
        // post first.
        View mine = list.getAdapter().getView(0, null, list);
        assertEquals("只有文字" + me[0], text(mine, R.id.TxtContentText));
        assertEquals(View.GONE, mine.findViewById(R.id.ContentImgLinearLayout).getVisibility());
        // The size of feed type 1 read with a page size of 1000; a page holds 10 rows, so a total
        // of 14 gives 10, then 14 after loading more, then 10 again after a refresh replaces the
        // list.
        int total = api(me[1], "Tie/selectAllKindTieByType", "type", 1, "pageNum", 1, "pageSize", 1000)
                .getJSONObject("data").getJSONArray("forList").size();
        assertEquals(Math.min(total, 10), list.getAdapter().getCount());
        assertTrue(refresh(list).autoLoadMore());
        host.settle();
        assertEquals(Math.min(total, 20), list.getAdapter().getCount());
        assertTrue(refresh(list).autoRefresh());
        host.settle();
        assertEquals(Math.min(total, 10), list.getAdapter().getCount());

        host.click("热门");
        list = feed(host);
        View images = row(list, IMAGES), video = row(list, "我们的婚礼小视频，求点评～");
        assertEquals(View.VISIBLE, images.findViewById(R.id.ContentImgView2).getVisibility());
        assertEquals(View.INVISIBLE, images.findViewById(R.id.ContentImgView3).getVisibility());
        assertEquals(View.VISIBLE, images.findViewById(R.id.LabelAView).getVisibility());
        assertEquals(View.VISIBLE, video.findViewById(R.id.video_player).getVisibility());
        assertEquals(View.GONE, video.findViewById(R.id.ContentImgLinearLayout).getVisibility());
        // Community.row returns null when no row draws the text, so this checks that one seeded
        // post is in the 热门 feed and another is not.
        assertTrue(row(list, "2024婚礼流行趋势盘点") != null && row(list, "接婚礼跟拍，价格私聊。") == null);

        host.click("精选");
        list = feed(host);
        assertTrue(row(list, IMAGES) != null && row(list, RINGS) == null);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Every row of 精选 is drawn and each must show LabelBView.
            assertEquals(View.VISIBLE, list.getAdapter().getView(i, null, list).findViewById(R.id.LabelBView).getVisibility());
        }
        host.click("关注");
        // A new user follows nobody, so the 关注 feed has no rows.
        assertEquals(0, feed(host).getAdapter().getCount());
    }

    @Test
    public void likeAndCollectToggleOnTheRowAndOnTheServer() throws Exception {
        Host host = new Host();
        signIn(host, newUser()[0], "社区");
        host.click("热门");
        View row = row(feed(host), RINGS);
        // Both counts are read before any tap; parseInt fails the test if either label is not a
        // plain number.
        int likes = Integer.parseInt(text(row, R.id.FabulousText)), stars = Integer.parseInt(text(row, R.id.CollectionText));
        tap(host, row, R.id.FabulousView);
        assertEquals("点赞成功", host.toast());
        assertEquals(likes + 1 + "", text(row, R.id.FabulousText));
        tap(host, row, R.id.CollectionView);
        assertEquals("收藏成功", host.toast());

        // The refresh draws new rows from the server, so the raised counts read below prove the
        // server stored the like and the collection.
        assertTrue(refresh(feed(host)).autoRefresh());
        host.settle();
        row = row(feed(host), RINGS);
        assertEquals(likes + 1 + "", text(row, R.id.FabulousText));
        assertEquals(stars + 1 + "", text(row, R.id.CollectionText));
        tap(host, row, R.id.FabulousView);
        assertEquals("取消点赞成功", host.toast());
        tap(host, row, R.id.CollectionView);
        assertEquals("取消收藏成功", host.toast());
        // The same row view is tapped again, and undoing both brings the counts back to the values
        // read at the start.
        assertEquals(likes + "", text(row, R.id.FabulousText));
        assertEquals(stars + "", text(row, R.id.CollectionText));
    }

    /** A row drawn before the post was liked elsewhere sends a second like: the server refuses it and the count stays. */
    @Test
    public void aLikeTheServerRefusesLeavesTheCount() throws Exception {
        Host host = new Host();
        String[] me = newUser();
        signIn(host, me[0], "社区");
        host.click("热门");
        View row = row(feed(host), IMAGES);
        String likes = text(row, R.id.FabulousText);
        // The same user likes post 1 through the API, so the later tap on the row, drawn before
        // this, is a second like.
        api(me[1], "Tie/updateTieList", "tie_id", 1, "click_num", 1);
        tap(host, row, R.id.FabulousView);
        assertEquals("点赞失败", host.toast());
        assertEquals(likes, text(row, R.id.FabulousText));
    }

    /**
     * The refresh layout is the ListView's direct parent; the cast fails if the layout nests the
     * list differently.
     */
    private static SmartRefreshLayout refresh(ListView list) {
        return (SmartRefreshLayout) list.getParent();
    }
}
