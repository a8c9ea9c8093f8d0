/*
 * Holds an envelope made of an int code, an error message and a payload. The payload, DataBeanX,
 * pairs two service strings with a list of id/title entries. Reaching an entry takes
 * getData().getData().get(i), because the outer class and DataBeanX both name their field data.
 * Nothing is checked or copied: setters store what they are given, and getters return the same
 * references.
 */
package com.dralenor.hunrenyuan.Bean.Home;

import java.util.List;

public class ListHelpsBean {

    /**
     * Primitive, so a bean whose code was never set reads 0 rather than null.
     */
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

        private String serviceTel;
        private String serviceTime;
        /**
         * Null until set. The getter returns this very list, so adding or removing through it
         * changes the bean's contents.
         */
        private List<DataBean> data;

        public String getServiceTel() {
            return serviceTel;
        }

        public void setServiceTel(String serviceTel) {
            this.serviceTel = serviceTel;
        }

        public String getServiceTime() {
            return serviceTime;
        }

        public void setServiceTime(String serviceTime) {
            this.serviceTime = serviceTime;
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
        }
    }
}
