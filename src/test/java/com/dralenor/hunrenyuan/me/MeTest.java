/*
 * Exercises the 我的 tab after sign-in: the learning centre, the profile header, invitations,
 * collections, the user's own posts, followed lecturers, help and feedback, and the lecturer
 * application in its fresh, approved, rejected and revoked states. Some tests sign in seeded users
 * whose state is fixed. Others register a new phone through Me.register, or create a user with
 * newUser, whose [0] signs in and whose [1] is the token passed to api to seed posts before the
 * screens open. Checks read views by id or by shown text through Host, as well as toasts, the log,
 * the clipboard and launched intents.
 */
package com.dralenor.hunrenyuan.me;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dralenor.hunrenyuan.Host;
import com.dralenor.hunrenyuan.HryCourse.Activity.CourseDetailsActivity;
import com.dralenor.hunrenyuan.HryCourse.Activity.TeacherHomepageActivity;
import com.dralenor.hunrenyuan.HryHome.Activity.CommentActivity;
import com.dralenor.hunrenyuan.HryHome.Activity.HelpCenterActivity;
import com.dralenor.hunrenyuan.HryHome.Activity.HelpCenterContentActivity;
import com.dralenor.hunrenyuan.HryHome.Activity.MyReleaseActivity;
import com.dralenor.hunrenyuan.HryHome.Activity.PostDetailsActivity;
import com.dralenor.hunrenyuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import static com.dralenor.hunrenyuan.Host.api;
import static com.dralenor.hunrenyuan.Host.newPhone;
import static com.dralenor.hunrenyuan.Host.newUser;
import static com.dralenor.hunrenyuan.Host.row;
import static com.dralenor.hunrenyuan.Host.signIn;
import static com.dralenor.hunrenyuan.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The learning centre and the screens of the 我的 tab, reached on Main after sign-in. */
@RunWith(RobolectricTestRunner.class)
public class MeTest {

    /**
     * Native graphics lays text out with real font metrics, which the one-line width check on the
     * 继续学习 label relies on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void learningCentreShowsStudyTimeAndCoursesAndARowOpensTheCourse() {
        // the seeded user's study time and progress may grow in other tests, so they are checked by their form
        Host host = signIn(new Host(), "13900000001", "我的");
        host.click("学习中心");
        ListView list = (ListView) host.view("listview");
        int rows = list.getAdapter().getCount();
        assertTrue(rows >= 2);
        // The count label shows the row count in brackets, so for example 3 rows give "(3)".
        assertEquals("(" + rows + ")", text(host, "NumText"));
        assertTrue(text(host, "LearningTodayText").matches("\\d+分钟"));
        assertTrue(text(host, "CumulativeText").matches("\\d+小时\\d+分钟"));
        View course = row(host, "婚礼策划从入门到精通");
        assertEquals("王老师", ((TextView) course.findViewById(R.id.CurriculumIntroduceText)).getText().toString());
        // The progress ring's private label field is read by reflection. It must be a percentage
        // with decimals and not 0.0%.
        String ring = ReflectionHelpers.getField(course.findViewById(R.id.circleProgressBar), "label");
        assertTrue(ring, ring.matches("\\d+\\.\\d+%") && !ring.equals("0.0%"));

        // a pull replaces page 1 and a load past the end adds nothing: each course stays listed once
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
        refresh.autoRefresh();
        host.settle();
        refresh.autoLoadMore();
        host.settle();
        assertEquals(rows, list.getAdapter().getCount());

        // the label is measured as drawn: it reads whole on one line
        TextView label = (TextView) host.view("继续学习");
        // A line count of 1 together with a width at least the measured text width means the label
        // is neither wrapped nor clipped.
        assertTrue(label.getLineCount() == 1 && label.getWidth() >= label.getPaint().measureText("继续学习"));
        String title = text(host, "CurriculumNameText");
        host.click("继续学习");
        assertTrue(host.current() instanceof CourseDetailsActivity);
        // Continuing opens the course whose title was read just before, with queryType 1 in the
        // intent.
        assertEquals(1, host.current().getIntent().getIntExtra("queryType", -1));
        assertTrue(host.sees(title));
    }

    @Test
    public void profileShowsNameMaskedPhoneAndCouponsAndRefreshes() throws Exception {
        String phone = newPhone();
        Host host = Me.register(phone);
        // A new user's default name is 用户 plus the phone's last four digits (substring(7) of 11).
        // The phone is shown as its first three digits, four stars and the last four.
        assertEquals("用户" + phone.substring(7), text(host, "UserName"));
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), text(host, "UserTelephone"));
        // A plain user has no lecturer badge.
        assertEquals(View.GONE, host.current().findViewById(R.id.FamousBrandView).getVisibility());
        assertEquals("2", text(host, "newsText"));

        host.click("SetUpView");
        host.click("ModifyInformationView");
        host.type("UserNameEdit", "新昵称");
        // After saving, the header still shows the old name on return; only a pull-to-refresh
        // loads the new nickname.
        host.click("text");
        host.back();
        assertEquals("用户" + phone.substring(7), text(host, "UserName"));
        ((SmartRefreshLayout) host.view("smartRefreshLayout")).autoRefresh();
        host.settle();
        assertEquals("新昵称", text(host, "UserName"));
    }

    @Test
    public void expertBadgeShowsForALecturer() {
        Host host = signIn(new Host(), "13800000101", "我的");
        assertEquals("王老师", text(host, "UserName"));
        assertEquals("138****0101", text(host, "UserTelephone"));
        // A lecturer's header shows the badge.
        assertTrue(host.view("FamousBrandView").isShown());
    }

    @Test
    public void inviteFriendsSharesTheInviteLink() {
        Host host = signIn(new Host(), "13900000001", "我的");
        host.click("InvitationText");
        host.click("RButton");
        assertTrue(host.sees("分享到"));
        // Clearing the log first makes entry 0 under ShareAction the one this share wrote.
        ShadowLog.clear();
        host.click("WeChatView");
        assertEquals("分享成功", host.toast());
        String shared = ShadowLog.getLogsForTag("ShareAction").get(0).msg;
        // The shared link starts from the hry.baseUrl system property plus an invite code, and is
        // followed by the bracketed title and the text.
        assertTrue(shared, shared.startsWith("WEIXIN: " + System.getProperty("hry.baseUrl") + "invite?code=")
                && shared.contains("[邀请好友一起学婚礼技能] 好友注册即送200积分"));
        // BackOffView closes the share panel.
        host.click("BackOffView");
        assertFalse(host.sees("分享到"));
    }

    @Test
    public void invitationRecordsShowTheInvitedPhonesMasked() {
        Host host = signIn(new Host(), "13900000001", "我的");
        host.click("InvitationText");
        host.click("MeInvitationView");
        // The invited count equals the number of rows, and each row shows a phone with its middle
        // four digits masked.
        assertEquals("2", text(host, "NumberText"));
        ListView list = (ListView) host.view("listview");
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(host.sees("139****0003") && host.sees("139****0002"));
    }

    @Test
    public void collectionsListCoursesAndPostsAndUncollectACourse() throws Exception {
        Host host = Me.register(newPhone());
        host.click("课堂");
        // The course is collected from its details page and the first community post from its
        // list, so each tab of the collections screen has one entry.
        host.click("婚礼方案设计实战");
        host.click("ll_collection");
        host.back();
        host.click("社区");
        // The first post's text is kept so it can be found under 帖子收藏.
        String post = text(host, "TxtContentText");
        host.click("CollectionView");
        host.click("我的");
        host.click("CollectionView");
        assertTrue(host.sees("课程收藏") && host.sees("帖子收藏"));
        assertTrue(host.sees("婚礼方案设计实战"));
        host.click("帖子收藏");
        assertTrue(host.sees(post));

        host.click("课程收藏");
        host.click("婚礼方案设计实战");
        assertTrue(host.current() instanceof CourseDetailsActivity);
        host.back();
        // Uncollecting removes the course from the list at once.
        host.click("取消收藏");
        assertEquals("取消成功", host.toast());
        assertFalse(host.sees("婚礼方案设计实战"));
    }

    @Test
    public void myPostsLikeCollectCommentOpenAndDelete() throws Exception {
        Host host = Me.register(newPhone());
        host.click("社区");
        // A post is written from the community tab under the first topic, then found under 我的 in
        // the user's posts.
        host.click("EstablishImg");
        host.click("TopicOfConversationView");
        host.item("listview", 0);
        host.type("WordsEdit", "我的第一篇帖子");
        host.click("okText");
        host.click("我的");
        host.click("ReleaseView");
        assertTrue(host.sees("我的第一篇帖子"));
        // Liking and then collecting from the list each set their count to 1.
        host.click("FabulousView");
        assertEquals("点赞成功", host.toast());
        assertEquals("1", text(host, "FabulousText"));
        host.click("CollectionView");
        assertEquals("收藏成功", host.toast());
        assertEquals("1", text(host, "CollectionText"));
        host.click("CommentView");
        assertTrue(host.current() instanceof CommentActivity);
        host.back();
        // Opening the post and going back returns to the user's posts, where it can then be
        // deleted.
        host.click("我的第一篇帖子");
        assertTrue(host.current() instanceof PostDetailsActivity);
        host.back();
        assertTrue(host.current() instanceof MyReleaseActivity);
        host.click("DeleteView");
        assertEquals("删除成功", host.toast());
        assertFalse(host.sees("我的第一篇帖子"));
    }

    @Test
    public void followedLecturersListAndOpenTheHomepage() throws Exception {
        Host host = Me.register(newPhone());
        host.click("课堂");
        host.click("婚礼方案设计实战");
        // Following the course's lecturer from its details page makes that lecturer the only row
        // of the followed list.
        host.click("tv_follow");
        host.back();
        host.click("我的");
        host.click("TeacherView");
        assertEquals(1, ((ListView) host.view("listview")).getAdapter().getCount());
        host.click("王老师");
        assertTrue(host.current() instanceof TeacherHomepageActivity);
        assertTrue(host.sees("王老师"));
    }

    @Test
    public void helpCentreListsQuestionsAndOpensAnArticle() {
        Host host = signIn(new Host(), "13900000001", "我的");
        host.click("HelpView");
        // Three help questions are listed, along with the service phone and hours.
        assertEquals(3, ((ListView) host.view("listview")).getAdapter().getCount());
        assertEquals("400-800-1234", text(host, "TelephoneText"));
        assertTrue(text(host, "TimeText").contains("9:00-18:00"));
        host.click("积分有什么用？");
        assertTrue(host.current() instanceof HelpCenterContentActivity);
        // The article's HTML is read from the WebView shadow's last loadDataWithBaseURL call, and
        // it ends with the answer's paragraph.
        String page = shadowOf((WebView) host.view("webView")).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.endsWith("<p>积分可在下单时抵扣现金，也可兑换积分课程。</p>"));
    }

    @Test
    public void feedbackChecksItsFieldsAndIsSent() {
        Host host = signIn(new Host(), "13900000001", "我的");
        host.click("HelpView");
        host.click("意见反馈");
        // The checks run in order: phone first, then content.
        host.click("SubmissionText");
        assertEquals("请输入手机号", host.toast());
        host.type("TelephoneEdit", "13900000001");
        host.click("SubmissionText");
        assertEquals("请输入反馈内容", host.toast());
        // Spaces alone pass the empty-content check, but the send answers 反馈失败.
        host.type("OpinionText", "   ");
        host.click("SubmissionText");
        assertEquals("反馈失败", host.toast());
        host.type("OpinionText", "视频加载有点慢");
        host.click("SubmissionText");
        assertEquals("反馈成功", host.toast());
        assertTrue(host.current() instanceof HelpCenterActivity);
    }

    @Test
    public void lecturerApplicationChecksTheFormThenShowsItPending() throws Exception {
        String phone = newPhone();
        Host host = Me.register(phone);
        // The form's checks run in order: name, ID, phone, then an introduction of 5 to 100
        // characters.
        host.click("CheckInView");
        host.click("SubmissionText");
        assertEquals("请输入名字", host.toast());
        host.type("NameEdit", "张三");
        host.click("SubmissionText");
        assertEquals("请输入身份证", host.toast());
        host.type("IDEdit", "110101199001011234");
        host.click("SubmissionText");
        assertEquals("请输入手机号", host.toast());
        host.type("TelephoneEdit", phone);
        host.click("SubmissionText");
        assertEquals("请输入简介", host.toast());
        host.type("IntroduceEext", "四个字呀");
        // The counter shows the characters typed against the 100 limit, so four characters give
        // 4/100.
        assertEquals("4/100", text(host, "WordNumberText"));
        host.click("SubmissionText");
        assertEquals("简介内容不能少于5个字", host.toast());
        // Builds 101 copies of one character, one past the limit.
        host.type("IntroduceEext", new String(new char[101]).replace('\0', '好'));
        host.click("SubmissionText");
        assertEquals("简介内容不能超过100个字", host.toast());
        host.type("IntroduceEext", "五年婚礼主持经验");
        host.click("SubmissionText");
        // After submitting, the screen shows the application as read-only fields holding the
        // values sent.
        assertEquals("提交成功", host.toast());
        assertEquals("张三", text(host, "NameText"));
        assertEquals("110101199001011234", text(host, "IDText"));
        assertEquals(phone, text(host, "TelephoneText"));
        assertEquals("五年婚礼主持经验", text(host, "IntroduceText"));
    }

    @Test
    public void approvedLecturerCopiesTheUrlAndCallsOps() {
        Host host = signIn(new Host(), "13800000102", "我的");
        host.click("CheckInView");
        // An approved lecturer sees the teaching site and its login details.
        assertEquals("http://127.0.0.1/teach", text(host, "UrlText"));
        assertEquals("登录账号：liming", text(host, "AccountNumberText"));
        assertEquals("登录密码：hry123456", text(host, "PasswordText"));
        host.click("CopyButton");
        assertEquals("复制成功", host.toast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the URL on the system clipboard as the first clip item.
        assertEquals("http://127.0.0.1/teach", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        host.click("Telephone3Text");
        // Tapping the ops phone launches a dial intent rather than a call; Host.external returns
        // the intents launched.
        Intent dial = host.external().get(0);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-8800", dial.getDataString());
    }

    @Test
    public void rejectedApplicationShowsTheReasonAndReapplies() {
        Host host = signIn(new Host(), "13900000002", "我的");
        host.click("CheckInView");
        // A rejected application shows the reason, and okText reopens the form.
        assertEquals("身份证信息不清晰", text(host, "ReasonText"));
        host.click("okText");
        assertTrue(host.view("NameEdit").isShown());
    }

    @Test
    public void revokedLecturerSeesTheReasonAndNoReapply() {
        Host host = signIn(new Host(), "13900000007", "我的");
        host.click("CheckInView");
        assertEquals("违反讲师规范", text(host, "ReasonText"));
        // A revoked lecturer has no reapply button.
        assertNull(host.find("okText"));
    }

    /** Two of my posts deleted before the first answer both go, and the third stays. */
    @Test
    public void twoQuickDeletesOfMyPostsRemoveThoseTwo() throws Exception {
        String[] me = newUser();
        for (String post : new String[]{"帖子一", "帖子二", "帖子三"}) {
            // Three posts are created, so the list shows them newest first.
            api(me[1], "Tie/insertTieList", "topics_id", 3, "content_word", post);
        }
        Host host = signIn(new Host(), me[0], "我的");
        host.click("ReleaseView");
        // newest first; the first answer waits on the main thread until the second delete is tapped
        row(host, "帖子三").findViewById(R.id.DeleteView).performClick();
        // The wait gives the first delete's answer time to arrive before the second tap.
        Thread.sleep(1000);
        row(host, "帖子二").findViewById(R.id.DeleteView).performClick();
        host.settle();
        // Both deleted posts are gone, and the untouched one stays.
        assertFalse(host.sees("帖子三") || host.sees("帖子二"));
        assertTrue(host.sees("帖子一"));
    }

    /** A collected post's row drawn again for an author with no avatar shows the default one. */
    @Test
    public void aRecycledCollectedPostRowShowsTheDefaultAvatar() throws Exception {
        String[] me = newUser();
        api(me[1], "Tie/insertTieList", "topics_id", 3, "content_word", "我的帖子");
        // Reads the id of the user's own post; page 1 with size 1 holds that post, their only one.
        int mine = api(me[1], "Tie/selectUserPushTie", "pageNum", 1, "pageSize", 1).getJSONObject("data").getJSONArray("forList").getJSONObject(0).getIntValue("id");
        // Collects post 1 and the user's post, so 帖子收藏 lists two rows.
        api(me[1], "Tie/updateTieList", "tie_id", 1, "collection_num", 1);
        api(me[1], "Tie/updateTieList", "tie_id", mine, "collection_num", 1);
        Host host = signIn(new Host(), me[0], "我的");
        host.click("CollectionView");
        host.click("帖子收藏");
        View shown = row(host, "分享一场森系草坪婚礼的布置思路。");
        ListView list = (ListView) shown.getParent();
        // This is the position of the other author's post, whose avatar is shown.
        int withAvatar = list.getPositionForView(shown);
        // A fresh row is built for that position, with no view to reuse, and its avatar is checked
        // once images settle.
        View recycled = list.getAdapter().getView(withAvatar, null, list);
        ImageView avatar = recycled.findViewById(R.id.UserImgView);
        host.settle();
        assertNotEquals(R.drawable.app_image_home_me_touxiang, shadowOf(avatar.getDrawable()).getCreatedFromResId());
        // The same view is reused for the other position, 1 - withAvatar (0 for 1, 1 for 0). It
        // must then show the user's post and the default avatar instead of the previous author's
        // picture.
        list.getAdapter().getView(1 - withAvatar, recycled, list);
        host.settle();
        assertEquals("我的帖子", text(recycled, R.id.TxtContentText));
        assertEquals(R.drawable.app_image_home_me_touxiang, shadowOf(avatar.getDrawable()).getCreatedFromResId());
    }
}
