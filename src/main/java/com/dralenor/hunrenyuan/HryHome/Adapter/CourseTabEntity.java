package com.dralenor.hunrenyuan.HryHome.Adapter;

/**
 * One tab of a CommonTabLayout: its title and the icons shown when selected and unselected.
 */
public class CourseTabEntity implements com.flyco.tablayout.listener.CustomTabEntity {

    private String title;
    private int selectedIcon;
    private int unselectedIcon;

    public CourseTabEntity(String title, int selectedIcon, int unselectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }
}
