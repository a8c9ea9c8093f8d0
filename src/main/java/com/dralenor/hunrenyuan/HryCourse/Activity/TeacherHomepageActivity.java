/*
 * Shows a teacher's profile page: a header with avatar, name, fan count and follow button above
 * two tabs, one for courses and one for posts. Callers open it through start or startForResult
 * with the teacher id in the intent extras. initData reads that id, builds both tab fragments and
 * attaches them to the pager and tab strip, while onCreate, after the base setup, requests the
 * profile and fills the header in its callback. Follow state and fan count live in fields so that
 * a follow tap can flip them locally once its request answers.
 */
package com.dralenor.hunrenyuan.HryCourse.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.dralenor.hunrenyuan.Base.BaseActivity;
import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Bean.CourseBean.TeacherInedxBean;
import com.dralenor.hunrenyuan.HryCourse.Fragments.CourseList.TeacherCourseListFragment;
import com.dralenor.hunrenyuan.HryCourse.request.CollectRequest;
import com.dralenor.hunrenyuan.HryCourse.request.TeacherIndexPresenter;
import com.dralenor.hunrenyuan.HryHome.Fragment.CommunityFragment.CommunityPostsContentFragment2;
import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.View.CircularImageView;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 讲师主页
 */
public class TeacherHomepageActivity extends BaseActivity {
    /**
     * Intent extra key, written by both starters and read back in initData.
     */
    private static final String TEACHER_ID = "teacherId";

    /**
     * Holds -1 when the intent carried no id.
     */
    private int teacherId;

    @BindView(R.id.LButton)
    ImageView LButton;
    @BindView(R.id.ll_base_title)
    LinearLayout ll_base_title;
    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.civ_head)
    CircularImageView civ_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_fans_count)
    TextView tv_fans_count;
    @BindView(R.id.tv_follow)
    TextView tv_follow;
    @BindView(R.id.stl)
    SlidingTabLayout stl;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Tab pages in order, courses then posts; the adapter titles them by the same index from
     * tabTitles, so the two must keep the same length.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Serves the pages already built in fragments instead of creating them, so the list has to be
     * filled before setAdapter is called.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
    String[] tabTitles = {"课程", "帖子"};

    /**
     * context is cast to Activity, so it must be one; the caller gets RESULT_OK back after any
     * follow toggle.
     */
    public static void startForResult(Context context, int teacherId, int requestCode) {
        Intent intent = new Intent(context, TeacherHomepageActivity.class);
        intent.putExtra(TEACHER_ID, teacherId);
        ((Activity)context).startActivityForResult(intent, requestCode);
    }

    public static void start(Context context, int teacherId) {
        Intent intent = new Intent(context, TeacherHomepageActivity.class);
        intent.putExtra(TEACHER_ID, teacherId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_teacher_homepage;
    }

    @Override
    public void initData() {
        // -1 is the default that marks a missing extra, and such a launch closes the screen.
        teacherId = getIntent().getIntExtra(TEACHER_ID, -1);
        if (teacherId == -1) {
            finish();
        }
        ll_base_title.setBackgroundColor(getResources().getColor(R.color.Course_Details_Teacher_BG));
        TitleText.setText("讲师主页");
        LButton.setBackgroundResource(R.drawable.app_image_home_fanhui2);


        // First tab lists this teacher's courses; the second is the posts fragment scoped to the
        // teacher id as its user id.
        fragments.add(TeacherCourseListFragment.newInstance(true, teacherId));
        CommunityPostsContentFragment2 communityPostsContentFragment2=new CommunityPostsContentFragment2();
        communityPostsContentFragment2.setUserId(teacherId);
        fragments.add(communityPostsContentFragment2);

        // The tab strip reads its titles and page count from the pager's adapter, so the adapter
        // is set first.
        viewpager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        stl.setViewPager(viewpager);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new TeacherIndexPresenter(this, compositeDisposable).loadTeacherIndex(teacherId, new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object object) {
                TeacherInedxBean bean=(TeacherInedxBean) object;
                Picasso.with(TeacherHomepageActivity.this).load(bean.getData().getHeadimg()).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(civ_head);
                tv_name.setText(bean.getData().getNickname()
                );
                // Seeds the follow flag and fan count from the server so that later taps toggle
                // from real values.
                isFollowed = bean.getData().isIsFocus();
                updateFollowButton(bean.getData().isIsFocus());
                fansCount = bean.getData().getFansNum();
                // The count is concatenated onto an empty string because setText with a bare int
                // would be taken as a string resource id.
                tv_fans_count.setText("" + bean.getData().getFansNum());
            }
        });
    }

    /**
     * These stay false and 0 until the profile answer arrives.
     */
    private boolean isFollowed = false;
    private int fansCount = 0;
    /**
     * Switches the button between its followed and unfollowed label, text colour and background.
     */
    private void updateFollowButton(boolean isFollowed) {
        Resources resources = getResources();
        if (isFollowed) {
            tv_follow.setText("已关注");
            tv_follow.setTextColor(resources.getColor(R.color.Course_TextColor3));
            tv_follow.setBackgroundResource(R.color.Course_White);
        } else {
            tv_follow.setText("关注");
            tv_follow.setTextColor(resources.getColor(R.color.Course_White));
            tv_follow.setBackgroundResource(R.color.Course_Buy);
        }
    }

    @OnClick(R.id.left_button)
    public void LButtonClick(){
        finish();
    }

    @OnClick(R.id.tv_follow)
    public void setTeacherFollow() {
        // The request's answer is ignored; its callback flips the local state instead of reloading
        // the profile.
        new CollectRequest(this, compositeDisposable).collect(teacherId, 0, new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object object) {
                // Tells a startForResult caller that follow state changed, so it can refresh.
                setResult(RESULT_OK);
                isFollowed = !isFollowed;
                updateFollowButton(isFollowed);
                if (isFollowed) {
                    // With 12 fans, a follow shows 13 and an unfollow shows 11; at 0, an unfollow
                    // leaves both count and text as they are.
                    ++fansCount;
                    tv_fans_count.setText("" + fansCount);
                } else {
                    if (fansCount > 0) {
                        --fansCount;
                        tv_fans_count.setText("" + fansCount);
                    }
                }
            }
        });
    }
}
