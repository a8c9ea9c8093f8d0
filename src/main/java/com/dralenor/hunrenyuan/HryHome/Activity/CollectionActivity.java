/*
 * Shows the user's saved items in two swipeable tabs, one for each entry in titles, with a back
 * button that finishes the activity. onCreate builds one fragment per title in order. It hands
 * that list and the title array to a FragmentPagerAdapter, then links the pager to the sliding tab
 * strip, whose labels come from getPageTitle.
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
import com.dralenor.hunrenyuan.HryHome.Fragment.CollectionFragment;
import com.dralenor.hunrenyuan.HryHome.Fragment.CommunityFragment.CommunityPostsContentFragment2;
import com.dralenor.hunrenyuan.R;

import java.util.ArrayList;

public class CollectionActivity extends BaseActivity {

    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.LButton)
    ImageView LButton;

    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tl)
    SlidingTabLayout tl;

    private CollectionPagerAdapter pagerAdapter;
    /**
     * Filled in onCreate in the same order as titles, so index i holds the page titled titles[i].
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String[] titles = {"课程收藏", "帖子收藏"};

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_collection;
    }

    @Override
    public void initData() {
        TitleText.setText("我的收藏");
        LButton.setBackgroundResource(R.drawable.app_image_home_fanhui2);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        for (String title : titles) {
            // Only the exact first title maps to CollectionFragment; any other title gets a posts
            // fragment, so renaming that entry changes which fragment is built.
            if ("课程收藏".equals(title)){
                CollectionFragment collectionFragment = new CollectionFragment();
                fragments.add(collectionFragment);
            }else {
                CommunityPostsContentFragment2 postsContent = new CommunityPostsContentFragment2();
                postsContent.setType(8);
                fragments.add(postsContent);
            }
        }
        pagerAdapter = new CollectionPagerAdapter(getSupportFragmentManager(), fragments, titles);
        vp.setAdapter(pagerAdapter);
        // setViewPager must come after setAdapter, because the tab strip reads the page count and
        // titles from the pager's adapter.
        tl.setViewPager(vp);
    }

    @OnClick(R.id.LButton)
    public void LButtonClick(){
        finish();
    }

    /**
     * Serves the fragments built in onCreate by position; getCount comes from the fragment list,
     * so titles must have at least as many entries or getPageTitle goes out of bounds.
     */
    private class CollectionPagerAdapter extends FragmentPagerAdapter{
        private ArrayList<Fragment> fragments;
        private String[] titles;

        public CollectionPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles){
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
