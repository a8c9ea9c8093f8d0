/*
 * Builds the recommend tab of the course home: a top image carousel, the user's followed course
 * directions, a horizontal row of recommended teachers, and three course banners for recommended,
 * hot and free courses. initView starts two independent loads. The directions load sets
 * hasFollowDirections and only then starts the teacher and banner loads, because each of those
 * sends that flag with its request. Finishing the direction dialog reruns the directions load, and
 * with it the whole chain. The three look-more buttons open the course list with the same flag and
 * an index of 0, 1 or 2, which matches the last filter value of the banner with the same name.
 */
package com.dralenor.hunrenyuan.HryCourse.Fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralenor.hunrenyuan.Base.BaseFragment;
import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Bean.CourseBean.BannerBean;
import com.dralenor.hunrenyuan.Bean.CourseBean.ClassHomeBean;
import com.dralenor.hunrenyuan.Bean.CourseBean.HomeDialogConst;
import com.dralenor.hunrenyuan.Bean.CourseBean.MyDirectBean;
import com.dralenor.hunrenyuan.Bean.CourseBean.TeacherListBean;
import com.dralenor.hunrenyuan.HryCourse.Activity.CourseDetailsActivity;
import com.dralenor.hunrenyuan.HryCourse.Activity.CourseListActivity;
import com.dralenor.hunrenyuan.HryCourse.Adapters.RecommendTeacherAdapter;
import com.dralenor.hunrenyuan.HryCourse.Adapters.RollViewPagerAdapter;
import com.dralenor.hunrenyuan.HryCourse.ClassHomeBannerHolder;
import com.dralenor.hunrenyuan.HryCourse.LabelsView;
import com.dralenor.hunrenyuan.HryCourse.TeacherItemDecoration;
import com.dralenor.hunrenyuan.HryCourse.request.BannerRequest;
import com.dralenor.hunrenyuan.HryCourse.request.MyDirectPresenter;
import com.dralenor.hunrenyuan.HryCourse.request.RecommendTeacherPresenter;
import com.dralenor.hunrenyuan.HryCourse.request.UserClassListRequest;
import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.View.HryToast;
import com.dralenor.hunrenyuan.util.StepDialogFlow;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程的推荐Fragment
 */

public class CourseRecommendFragment extends BaseFragment {

    @BindView(R.id.mz_recommend)
    MZBannerView mz_recommend;
    @BindView(R.id.mz_free)
    MZBannerView mz_free;
    @BindView(R.id.mz_hot)
    MZBannerView mz_hot;

    @BindView(R.id.rpv_course_recommend)
    RollPagerView rpv_course_recommend;

    @BindView(R.id.rv_teacher)
    RecyclerView rv_teacher;
    @BindView(R.id.tv_not_follow)
    TextView tv_not_follow;
    @BindView(R.id.labels)
    LabelsView labels;

    private RecommendTeacherAdapter teacherAdapter;
    /**
     * Backing list for teacherAdapter. It is refilled in place rather than replaced, because this
     * object is the one initData hands to the adapter.
     */
    private List<TeacherListBean.DataBean> teachers=new ArrayList<>();

    //判断课程方向是否关注
    private boolean hasFollowDirections;

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_course_recommend;
    }

    @Override
    public void initData() {

        rv_teacher.setFocusable(false);
        // When the singleton's registration flag is set, the direction dialog opens right away
        // instead of waiting for the adjust button.
        if (HomeDialogConst.getInstance().isRegist()){
            showDirectionDialog();
        }

        rv_teacher.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        // The spacing between teacher cards comes from two dimension resources, read as pixel
        // values through getDimension.
        TeacherItemDecoration decoration = new TeacherItemDecoration(getResources().getDimension(R.dimen.dp15),
                getResources().getDimension(R.dimen.dp45));
        rv_teacher.addItemDecoration(decoration);
        teacherAdapter = new RecommendTeacherAdapter(getContext(),teachers);
        rv_teacher.setAdapter(teacherAdapter);

    }

    /**
     * 点击关注方向
     */
    @OnClick(R.id.tv_adjustment_follow_direction)
    public void adjustFollowDirection(){
        showDirectionDialog();
    }

    /**
     * Called both by the registration check in initData and by the adjust button. The flow's
     * disposables are tied to this fragment. Once the flow finishes, the followed directions are
     * fetched again, so the labels, teachers and banners reflect the new choice.
     */
    private void showDirectionDialog() {
        StepDialogFlow.getInstance(getContext())
                .setHost(compositeDisposable)
                .show(getResources(),getFragmentManager())
                .setCallback(new StepDialogFlow.StepCallback() {
                    @Override
                    public void onFinished() {
                        loadFollowDirections();
                    }
                });
    }

    /**
     * 推荐更多
     */
    @OnClick(R.id.ll_recommend_look_more)
    public void recommendLookMore(){
        // Index 0 pairs with the recommended banner's filter value. hasFollowDirections stays
        // false until the first directions response arrives, so a tap before then passes false.
        CourseListActivity.start(getContext(),hasFollowDirections,0);
    }

    /**
     * 热门更多
     */
    @OnClick(R.id.ll_hot_look_more)
    public void hotLookMore(){
        // Index 1 pairs with the hot banner's filter value.
        CourseListActivity.start(getContext(),hasFollowDirections,1);
    }

    /**
     * 限免更多
     */
    @OnClick(R.id.ll_free_look_more)
    public void freeLookMore(){
        // Index 2 pairs with the free banner's filter value.
        CourseListActivity.start(getContext(),hasFollowDirections,2);
    }

    @Override
    public void initView(View rootView) {

        // The carousel does not depend on the followed directions, so it loads alongside them. The
        // teacher and banner loads wait for the directions callback instead.
        loadRollBanner();

        loadFollowDirections();

    }

    /**
     * All loading starts in initView, so nothing is left for the lazy hook.
     */
    @Override
    public void lazyLoad() {

    }

    /**
     * 获取推荐教师
     */
    private void loadTeachers(){

        RecommendTeacherPresenter recommendTeacherPresenter = new RecommendTeacherPresenter(getContext(),compositeDisposable);
        // Sends the follow flag along with the other fixed arguments. The response replaces the
        // whole list, and the adapter is told to redraw every item.
        recommendTeacherPresenter.loadRecTeachers(hasFollowDirections, 10, 1, new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object result) {

                TeacherListBean teacherListBean = (TeacherListBean) result;
                teachers.clear();
                teachers.addAll(teacherListBean.getData());
                teacherAdapter.notifyDataSetChanged();

            }
        });

    }

    /**
     * 加载各种banner
     */
    private void loadBanners() {

        // The three requests differ only in their last filter value (0, 1 and 2) and run
        // independently, so their banners may fill in any order.
        loadRecommendBanner();
        loadHotBanner();
        loadFreeBanner();

    }

    /**
     * 获取推荐banners
     */
    private void loadRecommendBanner() {

        UserClassListRequest request = new UserClassListRequest(getContext(), compositeDisposable);
        request.setFilterParams(hasFollowDirections, 1, 3, 0);
        request.getUserClasses(new BaseModel.ResultCallback() {
            @Override
            public void onResult(final Object result) {

                final ClassHomeBean homeBean = (ClassHomeBean) result;
                // An empty result leaves the banner as it was, including any pages and click
                // listener from an earlier load.
                if (homeBean.getData().size() > 0) {
                    //加载Banner
                    mz_recommend.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                        @Override
                        public void onPageClick(View view, int i) {
                            // The clicked page index selects the course from the same response the
                            // pages were built from, so index i opens the i-th course.
                            CourseDetailsActivity.start(getContext(), homeBean.getData().get(i).getId(), 0, 0);
                        }
                    });
                    mz_recommend.setPages(homeBean.getData(), new MZHolderCreator() {
                        @Override
                        public MZViewHolder createViewHolder() {
                            return new ClassHomeBannerHolder();
                        }
                    });
                }

            }
        });

    }

    /**
     * 获取热门的Banner
     */
    private void loadHotBanner() {

        UserClassListRequest request = new UserClassListRequest(getContext(), compositeDisposable);
        // Same as loadRecommendBanner except for filter value 1 and the target view mz_hot.
        request.setFilterParams(hasFollowDirections, 1, 3, 1);
        request.getUserClasses(new BaseModel.ResultCallback() {
            @Override
            public void onResult(final Object result) {

                final ClassHomeBean homeBean = (ClassHomeBean) result;
                if (homeBean.getData().size() > 0) {
                    //加载Banner
                    mz_hot.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                        @Override
                        public void onPageClick(View view, int i) {
                            CourseDetailsActivity.start(getContext(), homeBean.getData().get(i).getId(), 0, 0);
                        }
                    });
                    mz_hot.setPages(homeBean.getData(), new MZHolderCreator() {
                        @Override
                        public MZViewHolder createViewHolder() {
                            return new ClassHomeBannerHolder();
                        }
                    });
                }

            }
        });

    }

    /**
     * 获取限免的banner
     */
    private void loadFreeBanner() {

        UserClassListRequest request = new UserClassListRequest(getContext(), compositeDisposable);
        // Same again, with filter value 2 and the target view mz_free.
        request.setFilterParams(hasFollowDirections, 1, 3, 2);
        request.getUserClasses(new BaseModel.ResultCallback() {
            @Override
            public void onResult(final Object result) {

                final ClassHomeBean homeBean = (ClassHomeBean) result;
                if (homeBean.getData().size() > 0) {
                    //加载Banner
                    mz_free.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                        @Override
                        public void onPageClick(View view, int i) {
                            CourseDetailsActivity.start(getContext(), homeBean.getData().get(i).getId(), 0, 0);
                        }
                    });
                    mz_free.setPages(homeBean.getData(), new MZHolderCreator() {
                        @Override
                        public MZViewHolder createViewHolder() {
                            return new ClassHomeBannerHolder();
                        }
                    });
                }

            }
        });

    }

    /**
     * 加载我的关注方向
     */
    private void loadFollowDirections(){

        // The labels are cleared before the request, so a reload never duplicates them. They stay
        // empty until the response arrives.
        labels.clearLabels();

        MyDirectPresenter myDirectPresenter = new MyDirectPresenter(getContext(),compositeDisposable);
        myDirectPresenter.loadMyDirect(new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object result) {

                MyDirectBean myDirectBean = (MyDirectBean) result;
                // A null list and an empty list both count as following nothing.
                if(myDirectBean.getData() != null && myDirectBean.getData().size()>0){

                    //更新UI
                    tv_not_follow.setVisibility(View.GONE);
                    labels.setVisibility(View.VISIBLE);

                    List<View> views = new ArrayList<>();
                    for(int i=0;i<myDirectBean.getData().size();i++){
                        View item_follow_direction = LayoutInflater.from(getContext()).inflate(R.layout.home_item_follow_direction,null);
                        TextView tv_follow_string = item_follow_direction.findViewById(R.id.tv_follow_string);
                        TextView tv_division = item_follow_direction.findViewById(R.id.tv_division);

                        tv_follow_string.setText(myDirectBean.getData().get(i));
                        // Each label's divider is hidden on the last item only. Example: two
                        // directions give two items, the first with its divider and the second
                        // without.
                        if (i == myDirectBean.getData().size()-1){
                            tv_division.setVisibility(View.GONE);
                        }
                        views.add(item_follow_direction);
                    }
                    labels.addViews(views);
                    // This flag is read later by the teacher and banner requests and by the
                    // look-more buttons.
                    hasFollowDirections = true;

                }else {//没有关注
                    tv_not_follow.setVisibility(View.VISIBLE);
                    labels.setVisibility(View.GONE);
                    hasFollowDirections = false;
                }

                // Runs on both branches after the flag is settled, so the teacher and banner
                // requests carry the current follow state.
                loadTeachers();
                loadBanners();
            }
        });


    }

    /**
     * 加载轮播图
     */
    private void loadRollBanner(){

        //加载轮播图
        BannerRequest bannerRequest = new BannerRequest(getContext(),compositeDisposable);
        bannerRequest.getBanners(0, new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object result) {
                final BannerBean bannerBean = (BannerBean) result;

                // Only the image addresses go to the carousel adapter, in response order, so a
                // carousel position equals an index into bannerBean's data.
                List<String> banners = new ArrayList<>();
                for(int i=0;i<bannerBean.getData().size();i++){
                    banners.add(bannerBean.getData().get(i).getImg());
                }

                rpv_course_recommend.setAdapter(new RollViewPagerAdapter(getContext(),rpv_course_recommend,banners));
                rpv_course_recommend.setHintView(null);
                rpv_course_recommend.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Tapping a page that has a URL shows that URL as a long toast. A page
                        // with a null URL does nothing.
                        if(bannerBean.getData().get(position).getUrl() !=null){
                            HryToast.makeText(getContext(),bannerBean.getData().get(position).getUrl(),Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        });

    }
}
