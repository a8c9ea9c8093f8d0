/*
 * Builds the posts area as four tabs over a ViewPager, with one CommunityPostsContentFragment per
 * title, each asking for a different post type. initView creates the fragments and gives them to
 * TabPagerAdapter under this fragment's child manager. It then links the SlidingTabLayout to the
 * pager, so the tab strip follows both swipes and taps.
 */
package com.dralenor.hunrenyuan.HryHome.Fragment.CommunityFragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.dralenor.hunrenyuan.Base.BaseFragment;
import com.dralenor.hunrenyuan.R;

import java.util.ArrayList;

/**
 * 社圈 - 帖子
 */

public class CommunityPostsFragment extends BaseFragment {

    @BindView(R.id.tl)
    SlidingTabLayout tl;
    @BindView(R.id.vp)
    ViewPager vp;

    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * The array length sets the number of tabs, and titles[i] labels the page at index i.
     */
    private String[] titles = {"推荐","关注", "精选", "热门"};

    private TabPagerAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_community_post;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {

        // Each fragment gets type i+1: 推荐 is 1, 关注 is 2, 精选 is 3 and 热门 is 4. Reordering titles
        // changes which value each tab sends.
        for (int i = 0; i < titles.length; i ++) {
            CommunityPostsContentFragment fragment = new CommunityPostsContentFragment();
            fragment.setType(i+1);
            fragments.add(fragment);
        }

        adapter = new TabPagerAdapter(getChildFragmentManager(), fragments, titles);
        vp.setAdapter(adapter);
        // Runs after setAdapter, because the tab strip reads its count and labels from the pager's
        // adapter.
        tl.setViewPager(vp);
    }

    @Override
    public void lazyLoad() {

    }

    /**
     * fragments and titles must stay the same length, because getCount comes from fragments while
     * getPageTitle indexes titles.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {

        private ArrayList<Fragment> fragments;
        private String[] titles;

        public TabPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

    }

}
