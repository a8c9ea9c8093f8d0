/*
 * Holds a status code, an error message and a list of entries, each with an id, an image string
 * and a nickname.
 */
package com.dralenor.hunrenyuan.Bean.Home;

import java.util.List;

public class ListCollectTeacherBean {

    private int code;
    private String errMsg;
    /**
     * Null until set and returned as stored, so an empty list and an unset one differ: the first
     * has size 0, the second is null.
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
         * Defaults to 0 when never set.
         */
        private int id;
        private String headimg;
        private String nickname;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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
    }
}
