/*
 * Shows the courses under one top-level type as swipeable tabs, with one list page for each
 * second-level type fetched from the server. newInstance stores the type id in the arguments, and
 * initData reads it back and prepares a filter dialog. lazyLoad fetches the types and fills two
 * parallel lists, fragments and titles, which the inner pager adapter reads by index. The filter
 * button opens the dialog, and a confirmed filter is forwarded to the list page currently shown.
 */
package com.dralenor.hunrenyuan.HryCourse.Fragments;

import android.os.Bundle;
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
import com.dralenor.hunrenyuan.HryCourse.Dialog.ScreenDialog;
import com.dralenor.hunrenyuan.HryCourse.Fragments.CourseList.HomeCourseListFragment;
import com.dralenor.hunrenyuan.HryCourse.request.TypesRequest;
import com.dralenor.hunrenyuan.R;

import java.util.ArrayList;
import java.util.List;

public class CourseArtFragment extends BaseFragment {

    /**
     * Bundle key under which newInstance stores the type id and initData reads it back.
     */
    private static final String ARG_TYPE_ONE_ID = "typeOneId";

    @BindView(R.id.stl)
    SlidingTabLayout stl;
    @BindView(R.id.vp)
    ViewPager vp;

    private TabPagerAdapter pagerAdapter;
    /**
     * Page fragments and their tab titles are kept at equal length and matched by index, and
     * lazyLoad rebuilds both together.
     */
    private List<Fragment> fragments=new ArrayList<>();
    private List<String> titles=new ArrayList<>();
    private ScreenDialog screenDialog;

    private int typeOneId;

    /**
     * Use this to create the fragment. initData reads the id from the arguments bundle, so an
     * instance built any other way has no arguments to read.
     */
    public static CourseArtFragment newInstance(int typeOneId){
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE_ONE_ID,typeOneId);
        CourseArtFragment fragment = new CourseArtFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_course_art;
    }

    @Override
    public void initData() {
        typeOneId = getArguments().getInt(ARG_TYPE_ONE_ID);

        // Built once in initData with bottom gravity and with cancelling turned off, then reused
        // by every click on the filter button.
        screenDialog = (ScreenDialog) ScreenDialog.newInstance()
                .setGravityBottom(true)
                .setCancelableFlag(false);
        screenDialog.setOnFilterConfirmListener(new ScreenDialog.OnFilterConfirmListener() {
            @Override
            public void onFilter(int difficulty, int sort) {
                // The current pager position indexes straight into fragments. This works because
                // the adapter serves pages from the same list and only HomeCourseListFragment
                // instances are added, so the cast holds. Until the types have loaded there is no
                // page to filter.
                if (fragments.isEmpty()) {
                    return;
                }
                HomeCourseListFragment listFragment = (HomeCourseListFragment) fragments.get(vp.getCurrentItem());
                listFragment.changeType(difficulty, sort);
            }
        });
    }

    @Override
    public void initView(View rootView) {
    }

    @OnClick(R.id.ll_screen)
    public void screen(){
        screenDialog.showDialog(getFragmentManager());
    }

    @Override
    public void lazyLoad() {
        // Requests the second-level types for typeOneId. The request is tied to
        // compositeDisposable, so it is disposed along with the fragment's other work.
        TypesRequest typesRequest = new TypesRequest(getContext(),compositeDisposable);
        typesRequest.getTypes(typeOneId, new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object result) {

                final TypesBean typesBean = (TypesBean) result;

                // Clearing first makes a repeated load replace the pages instead of appending to
                // them. Example: a response with three types yields three pages at positions 0 to
                // 2. Each list fragment receives typeOneId and that type's id, and the titles
                // follow in the same order.
                fragments.clear();
                titles.clear();

                for (int i=0;i<typesBean.getData().size();i++){
                    HomeCourseListFragment courseListFragment = HomeCourseListFragment.newInstance(
                            CourseArtFragment.this.typeOneId, typesBean.getData().get(i).getId());
                    fragments.add(courseListFragment);
                    titles.add(typesBean.getData().get(i).getTitle());
                }

                // A fresh adapter is attached only after both lists are filled, so the pager reads
                // the new count.
                pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
                vp.setAdapter(pagerAdapter);

                // Called after setAdapter because the tab strip builds its tabs from the pager's
                // adapter and its page titles.
                stl.setViewPager(vp);
            }
        });

    }

    /**
     * Serves pages straight from the outer lists, so its count, titles and pages always follow
     * their current contents.
     */
    private class TabPagerAdapter extends FragmentStatePagerAdapter{

        public TabPagerAdapter(FragmentManager fm) {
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
            return fragments.get(position);
        }
    }
}
