/*
 * Holds a status code, an error message and a list of entries, each with an integer id, a nickname
 * and an image string.
 */
package com.dralenor.hunrenyuan.Bean.CourseBean;

import java.util.List;

public class TeacherListBean {

    private int code;
    private String errMsg;
    /**
     * Null until set. The getter returns the stored list itself, so edits made through it change
     * this bean's contents.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Defaults to 0 if never set, which cannot be told apart from a real id of 0.
         */
        private int id;
        private String nickname;
        private String headimg;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }
    }
}
