/*
 * Holds a status code, an error message and a payload of four strings, two ints and one nullable
 * Double.
 */
package com.dralenor.hunrenyuan.Bean.Home;

public class GetSetInfoBean {

    private int code;
    private String errMsg;
    /**
     * Null until setData is called, so reading any nested field needs a null check first.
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

        private String headimg;
        private String nickname;
        private String phone;
        /**
         * teach is a plain int with no range check, and any integer set is returned unchanged.
         */
        private int teach;
        /**
         * Stored as given, since nothing here counts anything to produce it.
         */
        private int couponNum;
        /**
         * A boxed Double, so it can be null, and unboxing it without a null check throws a
         * NullPointerException.
         */
        private Double rate;
        /**
         * Stored and returned as a plain string, with no parsing.
         */
        private String deviceInfo;

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getTeach() {
            return teach;
        }

        public void setTeach(int teach) {
            this.teach = teach;
        }

        public int getCouponNum() {
            return couponNum;
        }

        public void setCouponNum(int couponNum) {
            this.couponNum = couponNum;
        }

        public Double getRate() {
            return rate;
        }

        public void setRate(Double rate) {
            this.rate = rate;
        }

        public String getDeviceInfo() {
            return deviceInfo;
        }

        public void setDeviceInfo(String deviceInfo) {
            this.deviceInfo = deviceInfo;
        }
    }
}
