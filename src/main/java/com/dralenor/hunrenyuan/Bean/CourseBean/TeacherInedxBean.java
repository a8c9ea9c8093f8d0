/*
 * Holds a status code, an error message and a single payload with an image string, a nickname, a
 * boolean and a fan count, all read and written through plain accessors.
 */
package com.dralenor.hunrenyuan.Bean.CourseBean;

public class TeacherInedxBean {

    private int code;
    private String errMsg;
    /**
     * Null until setData is called. Once created, the nested fields default to null, false and 0.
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
        /**
         * The getter for this field is named isIsFocus, so code that calls it must use that name
         * rather than isFocus.
         */
        private boolean isFocus;
        private int fansNum;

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

        public boolean isIsFocus() {
            return isFocus;
        }

        public void setIsFocus(boolean isFocus) {
            this.isFocus = isFocus;
        }

        public int getFansNum() {
            return fansNum;
        }

        public void setFansNum(int fansNum) {
            this.fansNum = fansNum;
        }
    }
}
