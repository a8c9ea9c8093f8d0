/*
 * Builds the course tab screen: a search entry that opens SearchActivity, and tabs that are filled
 * only after TypesRequest returns the course types. The callback first adds a fixed tab holding
 * CourseRecommendFragment, then one CourseArtFragment per type, built from its id and titled with
 * its title, and only then attaches the pager adapter and links the tab strip to it. fragments and
 * titles are shared with CourseTabPagerAdapter, which reads both by the same index, so they must
 * stay equal in length and order.
 */
package com.dralenor.hunrenyuan.HryHome.Fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.dralenor.hunrenyuan.Base.BaseFragment;
import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Bean.CourseBean.TypesBean;
import com.dralenor.hunrenyuan.HryCourse.Activity.SearchActivity;
import com.dralenor.hunrenyuan.HryCourse.Fragments.CourseArtFragment;
import com.dralenor.hunrenyuan.HryCourse.Fragments.CourseRecommendFragment;
import com.dralenor.hunrenyuan.HryCourse.request.TypesRequest;
import com.dralenor.hunrenyuan.R;

import java.util.ArrayList;
import java.util.List;

public class ClassroomFragment extends BaseFragment {


    @BindView(R.id.tl_home_course)
    SlidingTabLayout tl_home_course;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragmetn_classroom;
    }

    @Override
    public void initData() {
    }
    @OnClick(R.id.ll_course_search)
    public void gotoSearch(){
        startActivity(new Intent(getContext(), SearchActivity.class));
    }
    @Override
    public void initView(View view) {
        TypesRequest request = new TypesRequest(getContext(),compositeDisposable);
        // Until this callback runs, the pager has no adapter; each type in the response adds
        // exactly one page and one title.
        request.getTypes(0,new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object result) {
                TypesBean typesBean = (TypesBean)result;
                fragments.add(new CourseRecommendFragment());
                titles.add("推荐");
                for (int i = 0; i < typesBean.getData().size() ; i++) {
                    fragments.add(CourseArtFragment.newInstance(typesBean.getData().get(i).getId()));
                    titles.add(typesBean.getData().get(i).getTitle());
                }
                // The child fragment manager is used because the pages live inside this fragment;
                // setViewPager comes after setAdapter because the tab strip reads the page count
                // and titles from the pager's adapter.
                viewpager.setAdapter(new CourseTabPagerAdapter(getChildFragmentManager()));
                tl_home_course.setViewPager(viewpager);
            }
        });
    }

    @Override
    public void lazyLoad() {

    }

    private class CourseTabPagerAdapter extends FragmentStatePagerAdapter{

        public CourseTabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
        @Override
        public Fragment getItem(int position) {
            // Hands back the fragment built in the callback instead of making a new one each time
            // the adapter asks for a page.
            return fragments.get(position);
        }
    }

}
