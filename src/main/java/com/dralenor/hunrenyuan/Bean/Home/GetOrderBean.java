/*
 * Holds a status code, an error message and one order record. The record mixes ints, strings,
 * BigDecimal amounts and one nullable Integer. Every accessor only reads or writes its own field,
 * so no amount here is computed from another or checked against another.
 */
package com.dralenor.hunrenyuan.Bean.Home;

import java.math.BigDecimal;

public class GetOrderBean {

    private int code;
    private String errMsg;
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

    public static class DataBean {

        private int id;
        private String orderNo;
        private String createTime;
        /**
         * state and payType are plain ints. This class gives no meaning to their values and
         * accepts any integer.
         */
        private int state;
        private int payType;
        private String img;
        private String title;
        /**
         * The four amounts are BigDecimal, so a value such as 19.90 keeps its exact digits, unlike
         * double, where 0.1 + 0.2 is not exactly 0.3. Each of them can be null.
         */
        private BigDecimal price;
        private BigDecimal couponFree;
        private BigDecimal integralFree;
        /**
         * Not derived from the other amounts here. A cost of 10.00 next to a price of 30.00 and
         * two discounts of 5.00 is stored without complaint.
         */
        private BigDecimal cost;
        /**
         * classId is a primitive int that defaults to 0, while sectionId below is an Integer that
         * can be null, so only the section can be told apart from a missing value.
         */
        private int classId;
        private Integer sectionId;
        private String tel;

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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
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

        public BigDecimal getCouponFree() {
            return couponFree;
        }

        public void setCouponFree(BigDecimal couponFree) {
            this.couponFree = couponFree;
        }

        public BigDecimal getIntegralFree() {
            return integralFree;
        }

        public void setIntegralFree(BigDecimal integralFree) {
            this.integralFree = integralFree;
        }

        public BigDecimal getCost() {
            return cost;
        }

        public void setCost(BigDecimal cost) {
            this.cost = cost;
        }

        public int getClassId() {
            return classId;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        /**
         * Returns null when no section was set, and unboxing that into an int without a check
         * throws a NullPointerException.
         */
        public Integer getSectionId() {
            return sectionId;
        }

        public void setSectionId(Integer sectionId) {
            this.sectionId = sectionId;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }
    }
}
