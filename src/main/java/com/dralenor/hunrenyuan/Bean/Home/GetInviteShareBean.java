/*
 * Holds a status code, an error message and a payload of four strings: url, title, thumb and
 * descrip.
 */
package com.dralenor.hunrenyuan.Bean.Home;

public class GetInviteShareBean {

    private int code;
    private String errMsg;
    /**
     * Null until set, so a caller must check it before reading any of the four strings.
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

    /**
     * The four fields are independent, and setting one leaves the others as they were.
     */
    public static class DataBean {

        /**
         * All four strings default to null and are stored as given, with no URL or length check
         * made here.
         */
        private String url;
        private String title;
        private String thumb;
        private String descrip;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getDescrip() {
            return descrip;
        }

        public void setDescrip(String descrip) {
            this.descrip = descrip;
        }
    }
}
