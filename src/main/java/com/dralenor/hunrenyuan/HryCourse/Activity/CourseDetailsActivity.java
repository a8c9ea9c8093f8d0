/*
 * Shows one course's details and plays its sections in an embedded video player, with study time
 * tracked and reported back. loadCourseDetail fetches the course, stores it in courseData and
 * passes it to bindCourseData, which fills the header, price, teacher, rating, tabs, sample
 * comment and HTML synopsis; with chapters requested, it also picks and plays a default section.
 * Player callbacks keep playStartTime and studyTime in step, and saveStudyProgress submits the
 * total before a section switch or exit. The tab strip and the scroll view drive each other, and
 * results from other screens trigger a partial or full reload.
 */
package com.dralenor.hunrenyuan.HryCourse.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.dralenor.hunrenyuan.Base.BaseActivity;
import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Bean.CourseBean.ClassDetailBean;
import com.dralenor.hunrenyuan.HryCourse.Adapters.ChapterAdapter;
import com.dralenor.hunrenyuan.HryCourse.Dialog.ShareDialog;
import com.dralenor.hunrenyuan.HryCourse.request.ClassDetailRequest;
import com.dralenor.hunrenyuan.HryCourse.request.CollectRequest;
import com.dralenor.hunrenyuan.HryCourse.request.ExchangeClassPresenter;
import com.dralenor.hunrenyuan.HryCourse.request.LearnEndPresenter;
import com.dralenor.hunrenyuan.HryHome.Activity.VideoActivity;
import com.dralenor.hunrenyuan.HryHome.Adapter.CourseTabEntity;
import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.View.CircularImageView;
import com.dralenor.hunrenyuan.View.NonSlidingWebView;
import com.dralenor.hunrenyuan.View.RatingBarView;
import com.dralenor.hunrenyuan.View.mStandardGSYVideoPlayer;
import com.dralenor.hunrenyuan.util.CourseTextUtil;
import com.dralenor.hunrenyuan.util.DateFormatter;
import com.dralenor.hunrenyuan.util.HtmlImageUtil;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailsActivity extends BaseActivity {
    /**
     * Each code pairs with a screen started for a result and is matched in onActivityResult:
     * teacher home and comment publishing reload without chapters, order confirmation reloads with
     * chapters, and fullscreen video returns position and study time.
     */
    private static final int REQUEST_TEACHER_HOME = 1001, REQUEST_PUBLISH_COMMENT = 1002, REQUEST_CONFIRM_ORDER = 1003, REQUEST_FULLSCREEN_VIDEO = 1004;
    /**
     * start writes these keys and initData reads them, so both must use the same names.
     */
    private static final String EXTRA_ID = "id", EXTRA_QUERY_TYPE = "queryType", EXTRA_PROD_TYPE = "prodType";
    @BindView(R.id.LButton)
    ImageView LButton;
    @BindView(R.id.RButton)
    ImageView RButton;
    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.ll_base_title)
    LinearLayout ll_base_title;
    @BindView(R.id.video_player)
    mStandardGSYVideoPlayer standardGSYVideoPlayer;
    @BindView(R.id.tv_top)
    TextView tv_top;
    @BindView(R.id.ctl)
    CommonTabLayout ctl;
    @BindView(R.id.tv_index_synopsis)
    TextView tv_index_synopsis;
    @BindView(R.id.tv_index_chapter)
    TextView tv_index_chapter;
    @BindView(R.id.tv_index_evaluate)
    TextView tv_index_evaluate;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.abl)
    AppBarLayout abl;
    @BindView(R.id.wv_synopsis)
    NonSlidingWebView wv_synopsis;
    @BindView(R.id.nslv_chapter)
    ListView nslv_chapter;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.rbv_score)
    RatingBarView rbv_score;
    @BindView(R.id.tv_evaluate_count)
    TextView tv_evaluate_count;
    @BindView(R.id.comment)
    View comment;
    @BindView(R.id.civ_comment_head)
    CircularImageView civ_comment_head;
    @BindView(R.id.tv_comment_content)
    TextView tv_comment_content;
    @BindView(R.id.tv_comment_time)
    TextView tv_comment_time;
    @BindView(R.id.tv_comment_name)
    TextView tv_comment_name;
    @BindView(R.id.rbv_comment_score)
    RatingBarView rbv_comment_score;
    @BindView(R.id.civ_teacher)
    CircularImageView civ_teacher;
    @BindView(R.id.tv_follow)
    TextView tv_follow;
    @BindView(R.id.tv_teacher_name)
    TextView tv_teacher_name;
    @BindView(R.id.tv_course_name)
    TextView tv_course_name;
    @BindView(R.id.tv_studied_number)
    TextView tv_studied_number;
    @BindView(R.id.fl_integral)
    FrameLayout fl_integral;
    @BindView(R.id.tv_need_integral)
    TextView tv_need_integral;
    @BindView(R.id.tv_deduction_price)
    TextView tv_deduction_price;
    @BindView(R.id.iv_collection)
    ImageView iv_collection;
    @BindView(R.id.tv_buy)
    TextView tv_buy;
    @BindView(R.id.tv_push_comment)
    TextView tv_push_comment;
    @BindView(R.id.ll_try_to_see)
    LinearLayout ll_try_to_see;
    private ShareDialog shareDialog;
    /**
     * This stays null until the first detail load returns. share and confirmOrder check for
     * that.
     */
    private ClassDetailBean.DataBean courseData;
    private List<String> tabTitles = new ArrayList<>();
    /**
     * One icon per tab; setupTabs indexes this array by tab position, so it needs at least as many
     * entries as tabTitles holds (three).
     */
    private
    //icon
    int[] tabIcons = {R.drawable.app_image_home_course_weixuan, R.drawable.app_image_home_course_weixuan, R.drawable.app_image_home_course_weixuan};
    /**
     * isBought is set from the class info and switches the buy button between purchase and
     * continue. isTrial is set per section by playSection and caps playback at five minutes.
     * isCollected and isFollowed are flipped locally after their requests return.
     */
    private boolean isBought, isCollected = false, isTrial, isFollowed = false;
    /**
     * sectionId is set by playSection and sent with each progress report; teacherId comes from
     * bindCourseData and is used for the teacher page and the follow request.
     */
    private
    //课程的classId是从上一页面得到,并且会在这一页面不断的使用
    int classId, sectionId, queryType, prodType, teacherId;
    /**
     * Both are wall-clock milliseconds. For example, a play started at 10,000 and stopped at
     * 70,000 adds 60,000 to studyTime, which saveStudyProgress sends as 60 seconds and then resets
     * to 0.
     */
    private long playStartTime, studyTime = 0;
    private String videoTitle, videoUrl;
    /**
     * Kept after playSection so a return from fullscreen can reattach the same thumbnail.
     */
    private ImageView thumbImageView;
    /**
     * Player position in milliseconds, read in onPause and handed back to the player in onResume.
     */
    private
    //存活视屏pause时的时间,
    long pausePosition;

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_course_details;
    }

    /**
     * Launches without asking for a result; each extra falls back to -1 in initData when absent.
     */
    public static void start(Context context, int classId, int queryType, int prodType) {
        Intent intent = new Intent(context, CourseDetailsActivity.class);
        intent.putExtra(EXTRA_ID, classId);
        intent.putExtra(EXTRA_QUERY_TYPE, queryType);
        intent.putExtra(EXTRA_PROD_TYPE, prodType);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        classId = getIntent().getIntExtra(EXTRA_ID, -1);
        queryType = getIntent().getIntExtra(EXTRA_QUERY_TYPE, -1);
        prodType = getIntent().getIntExtra(EXTRA_PROD_TYPE, -1);
        // A missing course id finishes the activity, but the rest of this method still runs to the
        // end.
        if (classId == -1) {
            finish();
        }
        shareDialog = new ShareDialog(CourseDetailsActivity.this);
        // Turns the shared title bar into an overlay: transparent background, white title text,
        // back and share icons.
        ll_base_title.setBackgroundColor(getResources().getColor(R.color.transparent));
        tv_top.setVisibility(View.GONE);
        LButton.setBackgroundResource(R.drawable.app_image_home_fanhui);
        TitleText.setTextColor(getResources().getColor(R.color.Course_White));
        TitleText.setText("");
        RButton.setBackgroundResource(R.drawable.app_image_home_course_fenxiang);
        // Both rating bars only display values here; they never take user input.
        rbv_score.setEnable(false);
        rbv_comment_score.setEnable(false);
        //根据滚动位置切换选中的标签
        nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Tabs exist only after setupTabs has run from a detail load, so scrolling before
                // that selects nothing.
                if (ctl.getTabCount() >= 3) {
                    // Tab 0 is chosen only when the scroll offset exactly equals the synopsis
                    // anchor's top. Tab 1 is chosen anywhere from the chapter anchor up to the
                    // evaluate anchor. Tab 2 is chosen only at the very bottom: with content 3000
                    // px tall in a 1200 px viewport, that is scrollY 1800. Offsets outside these
                    // cases leave the selection unchanged.
                    if (scrollY == tv_index_synopsis.getY()) {
                        ctl.setCurrentTab(0);
                    }
                    if (scrollY >= tv_index_chapter.getY() && scrollY < tv_index_evaluate.getY()) {
                        ctl.setCurrentTab(1);
                    }
                    if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                        ctl.setCurrentTab(2);
                    }
                }
            }
        });
        standardGSYVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //累计已观看的时长后交给全屏页面
                studyTime = studyTime + System.currentTimeMillis() - playStartTime;
                VideoActivity.start(CourseDetailsActivity.this, videoUrl, videoTitle, standardGSYVideoPlayer.getCurrentPositionWhenPlaying(), studyTime, isTrial, REQUEST_FULLSCREEN_VIDEO);
            }
        });
        standardGSYVideoPlayer.getBackButton().setVisibility(View.GONE);
        standardGSYVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        standardGSYVideoPlayer.startPlayLogic();
        standardGSYVideoPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                //试看五分钟后暂停
                if (isTrial && currentPosition >= 300000)
                    standardGSYVideoPlayer.onVideoPause();
            }
        });
        //记录播放开始时间,并在暂停时累计学习时长
        standardGSYVideoPlayer.setVideoAllCallBack(new VideoAllCallBack() {
            @Override
            public void onStartPrepared(String url, Object... objects) {
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                System.out.println(url);
            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {
                // onClickStartIcon, onClickResume and onClickResumeFullscreen restart the clock, and
                // onClickStop, onClickStopFullscreen and onAutoComplete add the time since it last
                // started. Each add must follow a restart, or the same interval is
                // counted twice.
                playStartTime = System.currentTimeMillis();
            }

            @Override
            public void onClickStartError(String url, Object... objects) {
            }

            @Override
            public void onClickStop(String url, Object... objects) {
                // Adds the time since the last start or resume, as onClickStopFullscreen and
                // onAutoComplete do.
                studyTime = studyTime + System.currentTimeMillis() - playStartTime;
            }

            @Override
            public void onClickStopFullscreen(String url, Object... objects) {
                studyTime = studyTime + System.currentTimeMillis() - playStartTime;
            }

            @Override
            public void onClickResume(String url, Object... objects) {
                playStartTime = System.currentTimeMillis();
            }

            @Override
            public void onClickResumeFullscreen(String url, Object... objects) {
                playStartTime = System.currentTimeMillis();
            }

            @Override
            public void onClickSeekbar(String url, Object... objects) {
            }

            @Override
            public void onClickSeekbarFullscreen(String url, Object... objects) {
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                studyTime = studyTime + System.currentTimeMillis() - playStartTime;
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
            }

            @Override
            public void onQuitSmallWidget(String url, Object... objects) {
            }

            @Override
            public void onEnterSmallWidget(String url, Object... objects) {
            }

            @Override
            public void onTouchScreenSeekVolume(String url, Object... objects) {
            }

            @Override
            public void onTouchScreenSeekPosition(String url, Object... objects) {
            }

            @Override
            public void onTouchScreenSeekLight(String url, Object... objects) {
            }

            @Override
            public void onPlayError(String url, Object... objects) {

            }

            @Override
            public void onClickStartThumb(String url, Object... objects) {

            }

            @Override
            public void onClickBlank(String url, Object... objects) {

            }

            @Override
            public void onClickBlankFullscreen(String url, Object... objects) {

            }
        });
    }

    /**
     * Pending time is submitted first, while playStartTime is still valid. The callback is then
     * detached so that stop events fired while the player shuts down add no more time, and only
     * then does the activity finish.
     */
    private void saveProgressAndFinish() {
        saveStudyProgress();
        standardGSYVideoPlayer.setVideoAllCallBack(null);
        finish();
    }

    @OnClick(R.id.LButton)
    public void goBack() {
        saveProgressAndFinish();
    }

    @OnClick(R.id.RButton)
    public void share() {
        // Sharing does nothing until the first detail load has filled courseData.
        if (courseData != null) {
            ClassDetailBean.DataBean.ShareInfoBean shareInfoBean = courseData.getShareInfo();
            // Copies the server's share URL, title, thumbnail and description into the dialog
            // before it is shown.
            shareDialog.setShareInfo(new ShareDialog.ShareInfo(shareInfoBean.getUrl(), shareInfoBean.getTitle(), shareInfoBean.getThumb(), shareInfoBean.getDescrip()));
            shareDialog.show();
        }
    }

    //存学习进度
    private void saveStudyProgress() {
        // Adds the interval that is still running. A playStartTime of 0 means playback never
        // started, and then no time is added.
        if (standardGSYVideoPlayer.isInPlayingState() && playStartTime != 0)
            studyTime = studyTime + System.currentTimeMillis() - playStartTime;
        // Nothing is sent when no time has built up. Time goes as whole seconds, truncated: 59,999
        // ms is sent as 59.
        if (studyTime != 0) {
            LearnEndPresenter learnEndPresenter = new LearnEndPresenter(this, compositeDisposable);
            // Sends the current section, the player position, the seconds and the trial flag, so
            // the server can record where to resume.
            learnEndPresenter.setQueryParams(classId, sectionId, standardGSYVideoPlayer.getCurrentPositionWhenPlaying(), (int) (studyTime / 1000), isTrial, prodType);
            learnEndPresenter.submitEndLearn(new BaseModel.ResultCallback() {
                @Override
                public void onResult(Object data) {
                }
            });
            // Reset right after submitting so a later call cannot report the same time again.
            studyTime = 0;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Reads the position from the shared video manager, not the view, so it reflects the
        // active playback.
        pausePosition = standardGSYVideoPlayer.getGSYVideoManager().getCurrentPosition();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Seeks back to the position captured in onPause before playback resumes.
        standardGSYVideoPlayer.setPlayPosition((int) pausePosition);
        standardGSYVideoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player held by the library's manager, not only this screen's view.
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // Progress is saved and the callback detached before the default back handling runs.
        saveProgressAndFinish();
        super.onBackPressed();
    }

    /**
     * Builds three tabs, with the review count in the third title: a count of 12 gives "评价(12)".
     * Titles are cleared first, so each detail load replaces the tabs instead of adding to them.
     */
    private void setupTabs(int evaluateCount) {
        tabTitles.clear();
        ArrayList<com.flyco.tablayout.listener.CustomTabEntity> tabEntities = new ArrayList<>();
        tabTitles.add("简介");
        tabTitles.add("章节");
        tabTitles.add("评价(" + evaluateCount + ")");
        for (int i = 0; i < tabTitles.size(); i++) {
            tabEntities.add(new CourseTabEntity(tabTitles.get(i), tabIcons[i], tabIcons[i]));
        }
        ctl.setTabData(tabEntities);
        //点击标签时滚动到对应的控件
        ctl.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Scrolls so the chosen anchor view sits at the top.
                if (position == 0) {
                    nsv.scrollTo((int) tv_index_synopsis.getX(), (int) tv_index_synopsis.getY());
                } else if (position == 1) {
                    nsv.scrollTo((int) tv_index_chapter.getX(), (int) tv_index_chapter.getY());
                } else if (position == 2) {
                    nsv.scrollTo((int) tv_index_evaluate.getX(), (int) tv_index_evaluate.getY());
                }
                // Collapses the app bar with animation so the player header does not cover the
                // anchor just scrolled to.
                abl.setExpanded(false, true);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first load asks for chapters, which also starts the default section playing.
        loadCourseDetail(true);
        loadCourseDetail(true);
    }

    /**
     * With loadChapters false, the header, price and reviews are refreshed but the chapter list
     * and current video are left alone. With true, both are rebuilt and playback restarts at the
     * default section.
     */
    private void loadCourseDetail(final boolean loadChapters) {
        ClassDetailRequest request = new ClassDetailRequest(this, compositeDisposable);
        request.setParams(classId, queryType, prodType);
        request.getClassDetail(new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object data) {
                ClassDetailBean classDetailBean = (ClassDetailBean) data;
                // Each load replaces courseData, so share, confirmOrder and tryToSee always read
                // the latest response.
                courseData = classDetailBean.getData();
                bindCourseData(courseData);
                if (loadChapters)
                    setupChapters(courseData.getChapters());
            }
        });
    }

    private void setupChapters(List<ClassDetailBean.DataBean.ChaptersBean> chapters) {
        // The default section is set up before the adapter is attached, so the list appears with a
        // video already loaded.
        playDefaultSection(chapters);
        nslv_chapter.setAdapter(new ChapterAdapter(this, chapters, queryType));
    }

    /**
     * 根据章节数据选择默认播放的小节
     * 没有学过的小节时,第一个小节没买就播试看
     */
    private void playDefaultSection(List<ClassDetailBean.DataBean.ChaptersBean> chapters) {
        // An empty chapter list leaves the player untouched and attaches no section.
        if (chapters.size() > 0) {
            // A learn value of 1 marks the section the user studied last; it wins when present.
            ClassDetailBean.DataBean.ChaptersBean.SectionsBean lastLearnSection = findSection(chapters, 1);
            if (lastLearnSection == null) {
                // With no learned section, the first section of the first chapter is used. If it
                // is not bought, it plays as a trial and the method returns.
                if (chapters.get(0).getSections().size() > 0) {
                    lastLearnSection = chapters.get(0).getSections().get(0);
                    if (!chapters.get(0).getSections().get(0).isIsBuy()) {
                        playSection(lastLearnSection, true);
                        return;
                    }
                } else {
                    // An empty first chapter means no default section exists, so nothing is
                    // played.
                    return;
                }
            }
            // Reached with a learned section, or with a first section that is already bought;
            // either plays in full, not as a trial.
            playSection(lastLearnSection != null ? lastLearnSection : findSection(chapters, 0), false);
        }
    }

    /**
     * Switches the player to a section. Callers pass trial as true for unbought samples, which
     * caps playback at five minutes.
     */
    public void playSection(ClassDetailBean.DataBean.ChaptersBean.SectionsBean section, boolean trial) {
        //存播放记录: pending time and position go to the section that played, before the player is
        // released and the new section's fields are set.
        saveStudyProgress();
        standardGSYVideoPlayer.release();
        // These fields are set after the save above, so the next progress report is tied to this
        // section.
        sectionId = section.getId();
        isTrial = trial;
        videoTitle = section.getTitle();
        videoUrl = section.getUrl();
        TitleText.setText(section.getTitle());
        thumbImageView = new ImageView(this);
        // The thumbnail comes from the video URL with a frame-grab query appended, with memory and
        // network caching both turned off.
        Picasso.with(this).load(videoUrl + "?vframe/jpg/offset/1").memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE).into(thumbImageView);
        standardGSYVideoPlayer.setThumbImageView(thumbImageView);
        // The title is left empty because the player's title view is hidden in initData.
        standardGSYVideoPlayer.setUp(section.getUrl(), true, "");
        // Resumes at the section's saved progress from the server instead of the start.
        standardGSYVideoPlayer.setSeekOnStart(section.getVideoPro());
    }

    //查找learn等于给定值的小节,多个章节都有时取最后一个章节中的,没有则返回null
    private ClassDetailBean.DataBean.ChaptersBean.SectionsBean findSection(List<ClassDetailBean.DataBean.ChaptersBean> chapters, int learn) {
        // The break leaves only the inner loop, so the first match in a chapter is taken but a
        // later chapter's match overwrites it. Chapters A (learn 0,1,1) and B (learn 1,0) yield
        // B's first section.
        ClassDetailBean.DataBean.ChaptersBean.SectionsBean section = null;
        for (int j = 0; j < chapters.size(); j++) {
            ClassDetailBean.DataBean.ChaptersBean chaptersBean = chapters.get(j);
            for (int i = 0; i < chapters.get(j).getSections().size(); i++) {
                ClassDetailBean.DataBean.ChaptersBean.SectionsBean candidate = chaptersBean.getSections().get(i);
                if (candidate.getLearn() == learn) {
                    section = candidate;
                    break;
                }
            }
        }
        return section;
    }

    /**
     * 获取到课程详细数据并且进行分发
     */
    private void bindCourseData(ClassDetailBean.DataBean classDetail) {
        // Already bought: the integral panel is hidden, the button shows continue, and posting a
        // comment is offered.
        isBought = classDetail.getClassInfo().isIsBuy();
        if (isBought) {
            fl_integral.setVisibility(View.GONE);
            tv_buy.setText("继续学习");
            tv_push_comment.setVisibility(View.VISIBLE);
        } else {
            tv_push_comment.setVisibility(View.GONE);
            // prodType 0 is a cash purchase; a price of 99 shows "¥99购买全部课程", and a null price
            // shows 0. prodType 1 is a points exchange and shows the points needed beside a
            // struck-through price. Other values leave the button text and the integral panel
            // unchanged.
            if (classDetail.getClassInfo().getProdType() == 0) {
                fl_integral.setVisibility(View.GONE);
                tv_buy.setText("¥" + (classDetail.getClassInfo().getPrice() != null ? classDetail.getClassInfo().getPrice() : 0) + "购买全部课程");
            } else if (classDetail.getClassInfo().getProdType() == 1) {
                tv_buy.setText("立即兑换");
                tv_need_integral.setText("所需积分 " + classDetail.getClassInfo().getIntegral());
                tv_deduction_price.setText("¥ " + (classDetail.getClassInfo().getPrice() != null ? classDetail.getClassInfo().getPrice() : 0));
                tv_deduction_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }
        // The trial button shows only when a first section exists and is not bought, which is the
        // case tryToSee relies on.
        if (classDetail.getChapters().size() > 0 && classDetail.getChapters().get(0).getSections().size() > 0) {
            if (!classDetail.getChapters().get(0).getSections().get(0).isIsBuy()) {
                ll_try_to_see.setVisibility(View.VISIBLE);
            } else {
                ll_try_to_see.setVisibility(View.GONE);
            }
        } else {
            ll_try_to_see.setVisibility(View.GONE);
        }
        teacherId = classDetail.getClassInfo().getTId();
        tv_teacher_name.setText(classDetail.getClassInfo().getTName());
        // The follow state is stored before the button is drawn, so later toggles start from the
        // server's value.
        isFollowed = classDetail.getClassInfo().isIsFocus();
        updateFollowButton(classDetail.getClassInfo().isIsFocus());
        // The teacher avatar is loaded only when a URL is present; otherwise the previous image
        // stays.
        if (classDetail.getClassInfo().getHeadimg() != null) {
            Picasso.with(this).load(classDetail.getClassInfo().getHeadimg()).memoryPolicy(MemoryPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.NO_CACHE).into(civ_teacher);
        }
        tv_course_name.setText(classDetail.getClassInfo().getTitle());
        tv_studied_number.setText(classDetail.getClassInfo().getSaleNum() + "人已学过");
        rbv_score.setSelectedNumber(classDetail.getEvaInfo().getAvgEva());
        tv_score.setText(classDetail.getEvaInfo().getAvgEva() + "");
        tv_level.setText(CourseTextUtil.getLevelName(classDetail.getClassInfo().getDifficulty()));
        // Rebuilt on each load so the review count in the tab title follows the latest data.
        setupTabs(classDetail.getEvaInfo().getEvaNum());
        tv_evaluate_count.setText("(" + classDetail.getEvaInfo().getEvaNum() + ")");
        isCollected = classDetail.getClassInfo().isIsCollect();
        updateCollectIcon(classDetail.getClassInfo().isIsCollect());
        // The sample comment block shows only when the server sends a featured review.
        if (classDetail.getEvaInfo().getEvaCase() != null) {
            comment.setVisibility(View.VISIBLE);
            Picasso.with(this).load(classDetail.getEvaInfo().getEvaCase().getHeadimg()).memoryPolicy(MemoryPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.NO_CACHE).into(civ_comment_head);
            tv_comment_name.setText(classDetail.getEvaInfo().getEvaCase().getNickname());
            tv_comment_time.setText(new DateFormatter().formatDate(classDetail.getEvaInfo().getEvaCase().getCreateTime()));
            rbv_comment_score.setSelectedNumber(classDetail.getEvaInfo().getEvaCase().getEva());
            tv_comment_content.setText(classDetail.getEvaInfo().getEvaCase().getContent());
        } else {
            comment.setVisibility(View.GONE);
        }
        // The synopsis HTML is loaded last, after all native views are filled.
        loadSynopsis(classDetail.getClassInfo().getIntro());
    }

    /**
     * Chooses the filled or outline icon from the given state; it does not change isCollected.
     */
    private void updateCollectIcon(boolean collectStatus) {
        Resources res = getResources();
        if (collectStatus) {
            iv_collection.setImageDrawable(res.getDrawable(R.drawable.app_image_home_course_shoucang_quan));
        } else {
            iv_collection.setImageDrawable(res.getDrawable(R.drawable.app_image_home_course_shoucang));
        }
    }

    /**
     * Followed shows grey text and a grey tint; not followed shows the other text color and the
     * recommend tint.
     */
    private void updateFollowButton(boolean followStatus) {
        Resources res = getResources();
        if (followStatus) {
            tv_follow.setText("已关注");
            tv_follow.setTextColor(res.getColor(R.color.Course_TextView_Gray));
            // SRC_IN replaces the background drawable's color while keeping its shape.
            tv_follow.getBackground().setColorFilter(res.getColor(R.color.Course_TextView_Gray), PorterDuff.Mode.SRC_IN);
        } else {
            tv_follow.setText("关注");
            tv_follow.setTextColor(res.getColor(R.color.Course_BackColor));
            tv_follow.getBackground().setColorFilter(res.getColor(R.color.Course_TextView_Recommend), PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Runs JavaScript and fits the page to the screen width. Image sizes are adjusted by
     * HtmlImageUtil before loading, and no base URL is given.
     */
    private void loadSynopsis(String synopsis) {
        WebSettings settings = wv_synopsis.getSettings();
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);//设置 webview 是否支持缩放
        settings.setTextSize(WebSettings.TextSize.LARGEST);
        wv_synopsis.loadDataWithBaseURL(null, HtmlImageUtil.fitImagesToWidth(synopsis), "text/html", "UTF-8", null);
    }

    @OnClick(R.id.tv_follow)
    public void ToTeacherHome() {
        // The teacher page is started for a result; RESULT_OK reloads the details without chapters
        // so the follow state is refreshed.
        TeacherHomepageActivity.startForResult(this, teacherId, REQUEST_TEACHER_HOME);
    }

    @OnClick(R.id.ll_try_to_see)
    public void tryToSee() {
        // Always plays the first section of the first chapter as a trial.
        playSection(courseData.getChapters().get(0).getSections().get(0), true);
    }


    /**
     * After a successful exchange, the whole course is reloaded with chapters so the bought state
     * and playback update.
     */
    private void exchangeCourse() {
        ExchangeClassPresenter presenter = new ExchangeClassPresenter(this, compositeDisposable);
        presenter.exchangeClass(classId, new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object data) {
                loadCourseDetail(true);
            }
        });
    }

    @OnClick(R.id.tv_push_comment)
    public void toPushComment() {
        CoursePublishCommentActivity.start(this, classId, prodType, REQUEST_PUBLISH_COMMENT);
    }

    @OnClick(R.id.fl_micro_course_collection)
    public void setCourseCollection() {
        CollectRequest collectRequest = new CollectRequest(this, compositeDisposable);
        // Type 1 targets the course by classId. The flag is flipped for any result without reading
        // the returned data.
        collectRequest.collect(classId, 1, new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object data) {
                isCollected = !isCollected;
                updateCollectIcon(isCollected);
            }
        });
    }

    @OnClick(R.id.ll_micro_course_list)
    public void setTeacherFollow() {
        CollectRequest collectRequest = new CollectRequest(this, compositeDisposable);
        // Type 0 targets the teacher by teacherId, and the follow flag and button toggle the same
        // way.
        collectRequest.collect(teacherId, 0, new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object data) {
                isFollowed = !isFollowed;
                updateFollowButton(isFollowed);
            }
        });
    }

    @OnClick(R.id.fl_buy)
    public void PayAll() {
        if (isBought) {
            // Already bought: the button replays the default section instead of buying again.
            playDefaultSection(courseData.getChapters());
        } else {
            // A queryType of 2 goes straight to the exchange request. Any other value opens the
            // order page with sectionId -1.
            if (queryType != 2) {
                confirmOrder(-1);
            } else {
                exchangeCourse();
            }
        }
    }

    /**
     * A sectionId of -1 orders the whole course. Nothing happens until courseData has loaded.
     */
    public void confirmOrder(int sectionId) {
        if (courseData != null) {
            ConfirmOrderActivity.start(this,
                    courseData.getClassInfo().getTitle(),
                    courseData.getClassInfo().getImg(),
                    classId
                    , sectionId
                    , REQUEST_CONFIRM_ORDER);
        }
    }

    @OnClick(R.id.tv_comment_look_more)
    public void LookMore() {
        CommentListActivity.start(this, classId, prodType);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored and the screen stays as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_TEACHER_HOME:
                    loadCourseDetail(false);
                    break;
                case REQUEST_PUBLISH_COMMENT:
                    loadCourseDetail(false);
                    break;
                case REQUEST_CONFIRM_ORDER:
                    loadCourseDetail(true);
                    break;
                case REQUEST_FULLSCREEN_VIDEO:
                    if (data != null) {
                        int position = data.getIntExtra("currentPosition", 0);
                        // The returned studyTime already includes the time added before entering
                        // fullscreen, so it replaces the field instead of adding to it. The
                        // returned position in milliseconds is applied on the next start, and the
                        // saved thumbnail is reattached.
                        studyTime = data.getLongExtra("studyTime", 0);
                        standardGSYVideoPlayer.setSeekOnStart(position);
                        standardGSYVideoPlayer.setThumbImageView(thumbImageView);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
