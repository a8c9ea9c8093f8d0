/*
 * Holds an envelope whose payload holds only two strings, token and refresh, the same pair
 * LoginBean's payload carries. Either may be null, since the setters accept any value.
 */
package com.dralenor.hunrenyuan.Bean.Home;

public class RefreshTokenBean {

    private int code;
    private String errMsg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String token;
        /**
         * Each string has its own setter, so token and refresh can be replaced independently of
         * each other.
         */
        private String refresh;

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
    }
}
