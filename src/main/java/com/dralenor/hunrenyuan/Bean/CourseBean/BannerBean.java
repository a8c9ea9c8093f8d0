/*
 * Holds a code, an error message and a list of entries, each pairing an img string with a url
 * string. DataBean is a static nested class, so entries can be built without an outer BannerBean.
 */
package com.dralenor.hunrenyuan.Bean.CourseBean;

import java.util.List;

public class BannerBean {

    private int code;
    private String errMsg;
    /**
     * Stays null until setData is called, so code that iterates it has to handle null as well as
     * an empty list.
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

        private String img;
        private String url;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
