/*
 * Holds a code, an error message and a list of entries, each with an int id, a title and a
 * BigDecimal face_value.
 */
package com.dralenor.hunrenyuan.Bean.CourseBean;

import java.math.BigDecimal;
import java.util.List;

public class OrderIntegralBean {

    private int code;
    private String errMsg;
    /**
     * data is null until setData runs, and nothing here removes duplicate ids from the list.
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

        private int id;
        private String title;
        /**
         * BigDecimal keeps face_value exact. When comparing two entries use compareTo, because
         * equals treats 5 and 5.0 as different due to scale.
         */
        private BigDecimal face_value;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public BigDecimal getFace_value() {
            return face_value;
        }

        public void setFace_value(BigDecimal face_value) {
            this.face_value = face_value;
        }
    }
}
