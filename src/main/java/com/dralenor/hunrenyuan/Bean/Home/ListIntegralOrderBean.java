/*
 * Stores an envelope of code, error message and a flat list of entries. Each entry carries an
 * order_no, a create_time string, a title, an integral amount, a price and a prod_id. The numeric
 * fields differ in kind: integral is a nullable Integer, price is a BigDecimal and prod_id is a
 * primitive int.
 */
package com.dralenor.hunrenyuan.Bean.Home;

import java.math.BigDecimal;
import java.util.List;

public class ListIntegralOrderBean {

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

        private String order_no;
        private String create_time;
        private String title;
        /**
         * Null when unset, so check it before unboxing.
         */
        private Integer integral;
        /**
         * BigDecimal keeps decimal digits exactly, so 19.90 stays 19.90 with scale 2. Compare
         * prices with compareTo, because equals also compares scale and treats 19.9 and 19.90 as
         * different.
         */
        private BigDecimal price;
        /**
         * Primitive, so an absent id and an id of 0 read the same.
         */
        private int prod_id;

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Integer getIntegral() {
            return integral;
        }

        public void setIntegral(Integer integral) {
            this.integral = integral;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public int getProd_id() {
            return prod_id;
        }

        public void setProd_id(int prod_id) {
            this.prod_id = prod_id;
        }
    }
}
