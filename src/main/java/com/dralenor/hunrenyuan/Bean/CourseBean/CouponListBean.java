/*
 * Holds a code, an error message and a list of entries, each with an id, two BigDecimal amounts
 * (face_value and use_value), a title, and start_time and end_time strings. Nothing here relates
 * the two amounts or the two times, so an entry whose end_time text is earlier than its start_time
 * is stored as given.
 */
package com.dralenor.hunrenyuan.Bean.CourseBean;

import java.math.BigDecimal;
import java.util.List;

public class CouponListBean {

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

        private int id;
        /**
         * BigDecimal keeps amounts such as 10 and 99.5 exact. Compare them with compareTo, since
         * equals treats 10 and 10.00 as different because their scales differ.
         */
        private BigDecimal face_value;
        private BigDecimal use_value;
        private String title;
        /**
         * Both times are plain strings, so any date parsing happens outside this class.
         */
        private String start_time;
        private String end_time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public BigDecimal getFace_value() {
            return face_value;
        }

        public void setFace_value(BigDecimal face_value) {
            this.face_value = face_value;
        }

        public BigDecimal getUse_value() {
            return use_value;
        }

        public void setUse_value(BigDecimal use_value) {
            this.use_value = use_value;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }
    }
}
