/*
 * Holds a code, an error message and one DataBean of order figures: price, cost, coupon_free and
 * integral_free as BigDecimal, plus couponId, packTitle and packId. Each amount is stored exactly
 * as set, and nothing here derives one amount from another or checks them against each other.
 */
package com.dralenor.hunrenyuan.Bean.CourseBean;

import java.math.BigDecimal;

public class OrderBean {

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

        private BigDecimal price;
        /**
         * BigDecimal keeps amounts exact, so 100 minus 10.5 with subtract gives exactly 89.5,
         * where double arithmetic can leave a rounding remainder. Compare amounts with compareTo,
         * since equals also checks scale.
         */
        private BigDecimal cost;
        private BigDecimal coupon_free;
        /**
         * couponId and packId are ints that default to 0, so an unset id reads the same as an id
         * of 0.
         */
        private int couponId;
        private BigDecimal integral_free;
        private String packTitle;
        private int packId;

        public BigDecimal getPrice() {
            return price;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public BigDecimal getCost() {
            return cost;
        }

        public void setCost(BigDecimal cost) {
            this.cost = cost;
        }

        public BigDecimal getCoupon_free() {
            return coupon_free;
        }

        public void setCoupon_free(BigDecimal coupon_free) {
            this.coupon_free = coupon_free;
        }

        public int getCouponId() {
            return couponId;
        }

        public void setCouponId(int couponId) {
            this.couponId = couponId;
        }

        public BigDecimal getIntegral_free() {
            return integral_free;
        }

        public void setIntegral_free(BigDecimal integral_free) {
            this.integral_free = integral_free;
        }

        public String getPackTitle() {
            return packTitle;
        }

        public void setPackTitle(String packTitle) {
            this.packTitle = packTitle;
        }

        public int getPackId() {
            return packId;
        }

        public void setPackId(int packId) {
            this.packId = packId;
        }
    }
}
