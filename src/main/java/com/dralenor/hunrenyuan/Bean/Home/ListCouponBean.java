/*
 * Holds a status code, an error message and a two-level payload. The payload is a wrapper with an
 * integer total and a list of entries, and each entry has a state, two BigDecimal amounts, four
 * strings and a boolean. The wrapper and the entry list both sit behind fields named data, so
 * getData().getData() reaches the list. No value is derived from another: total is stored apart
 * from the list, and the amounts are not compared.
 */
package com.dralenor.hunrenyuan.Bean.Home;

import java.math.BigDecimal;
import java.util.List;

public class ListCouponBean {

    private int code;
    private String errMsg;
    private DataBeanX data;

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

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        private int total;
        /**
         * Null until set, and returned without copying, so a caller that edits it edits this bean.
         */
        private List<DataBean> data;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private int state;
            /**
             * face_value and use_value are separate BigDecimal amounts that may each be null, and
             * nothing here requires one to be at most the other.
             */
            private BigDecimal face_value;
            private BigDecimal use_value;
            private String title;
            /**
             * The two times are plain strings, so no parsing or ordering check is made, and an
             * end_time earlier than start_time is kept as given.
             */
            private String start_time;
            private String end_time;
            private String joinClass;
            /**
             * Defaults to false when never set, which reads the same as an explicit false.
             */
            private boolean judge;

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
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

            public String getJoinClass() {
                return joinClass;
            }

            public void setJoinClass(String joinClass) {
                this.joinClass = joinClass;
            }

            public boolean isJudge() {
                return judge;
            }

            public void setJudge(boolean judge) {
                this.judge = judge;
            }
        }
    }
}
