/*
 * Shows the user's coupons on three swipeable pages under a sliding tab strip. onCreate makes
 * three MyCouponFragment instances with status 1, 2 and 3 and passes them, with the titles array,
 * to a FragmentPagerAdapter. The tab strip follows that adapter through the ViewPager.
 * updateTabTitle lets code holding this activity rewrite a tab label in place, for example to show
 * a count.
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
import com.dralenor.hunrenyuan.HryHome.Fragment.MyCouponFragment;
import com.dralenor.hunrenyuan.R;

import java.util.ArrayList;

public class MyCouponActivity extends BaseActivity {

    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.LButton)
    ImageView LButton;
    @BindView(R.id.tl)
    SlidingTabLayout tl;
    @BindView(R.id.vp)
    ViewPager vp;
    //fragment集合
    private ArrayList<Fragment> fragments = new ArrayList<>();
    //切换页面标题
    private String[] titles = {"未使用(0)","已使用(0)","已过期(0)"};
    //fragmengPagerAdapter
    private MyCouponPagerAdapter pagerAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.home_activity_my_coupon;
    }

    @Override
    public void initData() {
        TitleText.setText("我的优惠券");
        LButton.setBackgroundResource(R.drawable.app_image_home_fanhui2);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //创建3个fragment
        for (int i = 1; i < 4; i++) {
            MyCouponFragment fragment = new MyCouponFragment();
            fragment.setStatus(i);
            fragments.add(fragment);
        }
        // The adapter stores the same titles array object, so writes made by updateTabTitle are
        // what getPageTitle returns.
        pagerAdapter = new MyCouponPagerAdapter(getSupportFragmentManager(), fragments, titles);
        vp.setAdapter(pagerAdapter);
        tl.setViewPager(vp);
    }

    @OnClick(R.id.LButton)
    public void LButtonClick() {
        finish();
    }

    /**
     * 刷新标题
     */
    public void updateTabTitle(int position,String title){
        // Positions outside 0..2 are ignored; for example, updateTabTitle(1, "已使用(4)") replaces
        // the second label, and notifyDataSetChanged redraws the strip from the adapter's titles.
        if (position>=0&&position<3){
            titles[position]=title;
            tl.notifyDataSetChanged();
        }
    }

    //ViewPage 适配器
    private class MyCouponPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> fragments;
        private String[] titles;

        public MyCouponPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            // The page count follows the fragment list, which holds three entries after onCreate.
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
