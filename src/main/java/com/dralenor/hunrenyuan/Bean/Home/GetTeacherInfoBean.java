/*
 * Holds a status code, an error message and a payload with an int status and eight strings. Each
 * accessor reads or writes one field, and nothing is validated or derived.
 */
package com.dralenor.hunrenyuan.Bean.Home;

public class GetTeacherInfoBean {

    private int code;
    private String errMsg;
    /**
     * Null until set, so reading status through getData() needs a null check.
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
         * A plain int with no range check, and this class gives no meaning to its values.
         */
        private int status;
        private String name;
        /**
         * Stored and returned as a plain string, with no format check made here.
         */
        private String idCard;
        private String phone;
        private String intro;
        private String webUrl;
        private String account;
        /**
         * Held as a plain String, returned by getDefPwd exactly as set, and kept in memory for as
         * long as the bean is reachable.
         */
        private String defPwd;
        /**
         * Defaults to null, and nothing here links it to the status value.
         */
        private String reason;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getWebUrl() {
            return webUrl;
        }

        public void setWebUrl(String webUrl) {
            this.webUrl = webUrl;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getDefPwd() {
            return defPwd;
        }

        public void setDefPwd(String defPwd) {
            this.defPwd = defPwd;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }
}
