/*
 * Keeps one shared object holding a flag, a state number and two strings. Callers reach it through
 * getInstance and change it through the setters.
 */
package com.dralenor.hunrenyuan.Bean.CourseBean;

/**
 * What the last sign-in said about the account and this device, kept for the home dialogs.
 */
public class HomeDialogConst {

    /**
     * Created eagerly when the class is initialized, so getInstance never returns null, and a
     * value set by one caller is what later callers read.
     */
    private static final HomeDialogConst instance = new HomeDialogConst();

    private boolean regist;
    private int state;
    private String deviceInfo;
    private String reason;

    public static HomeDialogConst getInstance() {
        return instance;
    }

    public boolean isRegist() {
        return regist;
    }

    public void setRegist(boolean regist) {
        this.regist = regist;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
