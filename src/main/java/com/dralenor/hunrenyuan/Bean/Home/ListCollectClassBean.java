/*
 * Holds a status code, an error message and a list of entries, each with three ints, three strings
 * and a BigDecimal price.
 */
package com.dralenor.hunrenyuan.Bean.Home;

import java.math.BigDecimal;
import java.util.List;

public class ListCollectClassBean {

    private int code;
    private String errMsg;
    /**
     * Null until set. The getter returns the stored list, not a copy, so adding to it changes this
     * bean.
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
        /**
         * prod_type and difficulty are plain ints that default to 0, and no range or meaning is
         * enforced here.
         */
        private int prod_type;
        private int difficulty;
        private String img;
        private String title;
        /**
         * The field name starts with two capitals, so its accessors are getTName and setTName.
         */
        private String TName;
        /**
         * BigDecimal keeps a price such as 9.90 exact. Unlike the int fields, it can be null when
         * never set.
         */
        private BigDecimal price;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getProd_type() {
            return prod_type;
        }

        public void setProd_type(int prod_type) {
            this.prod_type = prod_type;
        }

        public int getDifficulty() {
            return difficulty;
        }

        public void setDifficulty(int difficulty) {
            this.difficulty = difficulty;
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

        public String getTName() {
            return TName;
        }

        public void setTName(String TName) {
            this.TName = TName;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }
    }
}
