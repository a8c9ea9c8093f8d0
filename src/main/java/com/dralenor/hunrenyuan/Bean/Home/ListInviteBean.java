/*
 * Holds an envelope whose payload, DataBeanX, carries an int total beside a list of entries, each
 * with a phone string and a create_time string. The outer class and DataBeanX both name their
 * field data, so the entries sit at getData().getData().
 */
package com.dralenor.hunrenyuan.Bean.Home;

import java.util.List;

public class ListInviteBean {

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

        /**
         * Stored apart from the list, and nothing here ties it to data.size(). The two can differ,
         * for example a total of 25 next to a list of 10 entries.
         */
        private int total;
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

            private String phone;
            private String create_time;

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }
    }
}
