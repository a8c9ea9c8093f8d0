/*
 * Stores an envelope of code, error message and a flat list of entries. Each entry has an id, an
 * orderNo, an int state, an img string, a title, a BigDecimal price, a classId and a sectionId.
 * Among the numbers only price and sectionId are reference types, so only they can be null; id,
 * state and classId read 0 when unset.
 */
package com.dralenor.hunrenyuan.Bean.Home;

import java.math.BigDecimal;
import java.util.List;

public class ListOrderBean {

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
        private String orderNo;
        /**
         * Plain int with no named constants here; callers decide what each value means.
         */
        private int state;
        private String img;
        private String title;
        /**
         * Compare with compareTo rather than equals, because equals also checks scale (19.9 versus
         * 19.90).
         */
        private BigDecimal price;
        private int classId;
        /**
         * Boxed, unlike classId, so a missing value stays null. Unboxing it into an int throws
         * NullPointerException.
         */
        private Integer sectionId;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public int getClassId() {
            return classId;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public Integer getSectionId() {
            return sectionId;
        }

        public void setSectionId(Integer sectionId) {
            this.sectionId = sectionId;
        }
    }
}
