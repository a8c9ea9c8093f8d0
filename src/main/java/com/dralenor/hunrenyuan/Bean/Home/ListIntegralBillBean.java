/*
 * Carries an envelope of code, error message and a flat list of entries, each with content text, a
 * create_time string and a fee. Unlike ListHelpsBean there is no wrapper object between them:
 * getData() returns the list directly.
 */
package com.dralenor.hunrenyuan.Bean.Home;

import java.util.List;

public class ListIntegralBillBean {

    private int code;
    private String errMsg;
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

        private String content;
        /**
         * Kept as an unparsed String; no date handling happens here.
         */
        private String create_time;
        /**
         * Boxed Integer, so an unset fee is null, and unboxing it into an int throws
         * NullPointerException.
         */
        private Integer fee;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public Integer getFee() {
            return fee;
        }

        public void setFee(Integer fee) {
            this.fee = fee;
        }
    }
}
