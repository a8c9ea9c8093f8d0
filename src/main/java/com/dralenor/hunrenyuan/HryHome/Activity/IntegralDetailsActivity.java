/*
 * Shows points details in two swipeable tabs, income and expenditure. onCreate creates one
 * IntegralDetailsFragment per entry in titles, with type 1 for the income title and -1 for any
 * other. It then hands the fragment list and titles to TabPagerAdapter and links the sliding tab
 * strip to the pager. The page order and the tab labels both come from these two parallel
 * collections.
 */
package com.dralenor.hunrenyuan.HryHome.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.dralenor.hunrenyuan.Base.BaseActivity;
import com.dralenor.hunrenyuan.HryHome.Fragment.IntegralDetailsFragment;
import com.dralenor.hunrenyuan.R;

import java.util.ArrayList;

/**
 * 功能：积分明细页面
 */
public class IntegralDetailsActivity extends BaseActivity {

    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.LButton)
    ImageView LButton;
    @BindView(R.id.vp)
    ViewPager vp;

    @BindView(R.id.tl)
    SlidingTabLayout tl;

    private TabPagerAdapter pagerAdapter;
    /**
     * Filled in onCreate in the same order as titles, so index i of both describes the same tab.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String[] titles = new String[]{"积分收入","积分支出"};

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_integral_details;
    }

    @Override
    public void initData() {
        TitleText.setText("积分明细");
        LButton.setBackgroundResource(R.drawable.app_image_home_fanhui2);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        for (String title : titles) {
            IntegralDetailsFragment fragment = new IntegralDetailsFragment();
            // The type is chosen by comparing the label text, so renaming the income title without
            // changing this check would give both tabs -1.
            if (title.equals("积分收入")){
                fragment.setType(1);
            }else {
                fragment.setType(-1);
            }
            fragments.add(fragment);
        }

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(),fragments,titles);
        vp.setAdapter(pagerAdapter);
        // The tab strip reads the page count and labels from the pager's adapter, so the adapter
        // is set before the two are linked.
        tl.setViewPager(vp);
    }


    @OnClick(R.id.LButton)
    public void LButtonClick() {
        finish();
    }

    /**
     * Serves pages from the collections handed in; a position must stay below fragments.size() and
     * titles.length, which are both 2 here.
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

        /**
         * Returns the prebuilt instance; FragmentPagerAdapter calls this only when its
         * FragmentManager has no fragment for that position yet.
         */
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

    }
}
