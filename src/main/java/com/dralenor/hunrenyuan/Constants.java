package com.dralenor.hunrenyuan;

/**
 * App-wide session and settings: the signed-in token and refresh value, the device id, the night
 * flag, and the fixed server address, service phone and WeChat app id.
 */
public class Constants {

    private static final Constants constants = new Constants();

    private String token;
    private String refresh;
    private String userName;
    private String openid;
    private Integer thirdType;
    private String registrationID;
    private boolean nightModeSwitched;

    public static Constants getConstants() {
        return constants;
    }

    /**
     * The server address comes from the system property hry.baseUrl, so runs and tests can point
     * the app at their own server.
     */
    public String getBaseUrl() {
        return System.getProperty("hry.baseUrl", "http://127.0.0.1:8080/");
    }

    public String getTelephone() {
        return "400-800-8800";
    }

    public String getAppId() {
        return "wx0000000000000000";
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRefresh() {
        return refresh;
    }

    public void setRefresh(String refresh) {
        this.refresh = refresh;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setThirdType(Integer thirdType) {
        this.thirdType = thirdType;
    }

    public String getRegistrationID() {
        return registrationID;
    }

    public void setRegistrationID(String registrationID) {
        this.registrationID = registrationID;
    }

    public boolean isNightModeSwitched() {
        return nightModeSwitched;
    }

    public void setNightModeSwitched(boolean nightModeSwitched) {
        this.nightModeSwitched = nightModeSwitched;
    }
}
