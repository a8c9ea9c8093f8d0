/*
 * Carries an envelope whose payload, DataBean, holds a token, a regist flag, an int state,
 * deviceInfo and a reason string. It has the same shape as LoginBean's payload, minus phone and
 * refresh.
 */
package com.dralenor.hunrenyuan.Bean.Home;

public class PhoneRegistBean {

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
         * Unlike LoginBean's isRegist field, this one is named regist. So isRegist() and
         * setRegist() form the JavaBeans property regist. It is false when never set.
         */
        private boolean regist;
        /**
         * Plain int, read as 0 if never set.
         */
        private int state;
        private String deviceInfo;
        private String reason;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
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
}
