/*
 * Hosts the app's four bottom tabs, each backed by a fragment, and shows a device dialog from
 * initData. onCreate builds the tabs. If the shared night-mode flag in Constants is set, it clears
 * the flag and opens the fourth tab. onRestart recreates the activity while that flag is set, so
 * the new instance runs onCreate, consumes the flag and lands on that tab.
 */
package com.dralenor.hunrenyuan.HryHome.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.dralenor.hunrenyuan.Base.BaseActivity;
import com.dralenor.hunrenyuan.Constants;
import com.dralenor.hunrenyuan.HryHome.Adapter.CourseTabEntity;
import com.dralenor.hunrenyuan.HryHome.Fragment.ClassroomFragment;
import com.dralenor.hunrenyuan.HryHome.Fragment.CommunityFragment.CommunityFragment;
import com.dralenor.hunrenyuan.HryHome.Fragment.MeFragment;
import com.dralenor.hunrenyuan.HryHome.Fragment.StudyFragment;
import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.util.DeviceDialogManager;

import java.util.ArrayList;

public class MainActivity extends BaseActivity {
    @BindView(R.id.tl)
    CommonTabLayout mTabLayout;
    private boolean firstLaunch = true;
    // 底部标题
    private String[] titles = {"课堂", "社区", "学习中心", "我的"};
    // 未选中看到的图片
    private int[] iconUnselected = {R.drawable.app_image_home_ketang1, R.drawable.app_image_home_shequ1,
            R.drawable.app_image_home_xuexi1, R.drawable.app_image_home_wode1};
    /**
     * titles, iconUnselected and iconSelected are read together by index in initTabs, so all three
     * must keep the same length and order.
     */
    private int[] iconSelected = {R.drawable.app_image_home_ketang2, R.drawable.app_image_home_shequ2,
            R.drawable.app_image_home_xuexi2, R.drawable.app_image_home_wode2};


    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.home_activity_main;
    }

    @Override
    public void initData() {
        //显示弹框
        DeviceDialogManager.getInstance(this)
                .setHost(compositeDisposable)
                .show(this.getResources(), this.getSupportFragmentManager());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTabs();
        //显示到我的界面
        if (Constants.getConstants().isNightModeSwitched()) {
            Constants.getConstants().setNightModeSwitched(false);
            // This runs after initTabs has set the tab data, so index 3 exists. The flag is
            // cleared first so later creations open on the default tab.
            selectTab(3);
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Recreating here carries a night-mode change into this activity; onCreate then clears the
        // flag, which stops the recreate from repeating on later restarts.
        if (Constants.getConstants().isNightModeSwitched()) {
            recreate();
        }
    }

    private void initTabs() {
        // 添加fragment
        fragments.add(new ClassroomFragment());
        fragments.add(new CommunityFragment());
        fragments.add(new StudyFragment());
        fragments.add(new MeFragment());

        // The loop length follows titles; for example, i = 2 pairs "学习中心" with the xuexi2 selected
        // and xuexi1 unselected drawables.
        for (int i = 0; i < titles.length; i++) {
            tabEntities.add(new CourseTabEntity(titles[i], iconSelected[i], iconUnselected[i]));
        }

        // The fragments go to the tab layout with the fl_change container, one per tab in list
        // order.
        mTabLayout.setTabData(tabEntities, this, R.id.fl_change, fragments);
    }

    /**
     *  底部点击
     * @param position
     */
    public void selectTab(int position) {
        // position must be within 0..3, the tabs built in initTabs.
        mTabLayout.setCurrentTab(position);
    }
}
