/*
 * Holds a status code, an error message and a payload of two strings, a token and a domain.
 */
package com.dralenor.hunrenyuan.Bean.Home;

public class GetQiNiuTokenBean {

    private int code;
    private String errMsg;
    /**
     * Null until setData is called.
     */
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

        /**
         * Both strings are kept exactly as set and default to null. This class does not combine
         * them or check them.
         */
        private String token;
        private String domain;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }
    }
}
