/*
 * Holds a code, an error message and a flat list of class items, each with an id, img and img_rec
 * strings, a title, TName, difficulty, hot, chargeType and a BigDecimal price. Unlike the items in
 * ClassBean, there is no total count and no integral field, and there is an extra img_rec, so the
 * two item types are not interchangeable.
 */
package com.dralenor.hunrenyuan.Bean.CourseBean;

import java.math.BigDecimal;
import java.util.List;

public class ClassHomeBean {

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
        private String img;
        /**
         * The underscore name gives accessors getImg_rec and setImg_rec, whose JavaBeans property
         * name is img_rec.
         */
        private String img_rec;
        private String title;
        /**
         * getTName and setTName give the JavaBeans property TName. The property name comes from
         * the accessors, so renaming only the field leaves it unchanged.
         */
        private String TName;
        private int difficulty;
        private int hot;
        private int chargeType;
        /**
         * BigDecimal keeps a price such as 9.9 exact. Test equality with compareTo, since equals
         * also compares scale.
         */
        private BigDecimal price;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getImg_rec() {
            return img_rec;
        }

        public void setImg_rec(String img_rec) {
            this.img_rec = img_rec;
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

        public int getDifficulty() {
            return difficulty;
        }

        public void setDifficulty(int difficulty) {
            this.difficulty = difficulty;
        }

        public int getHot() {
            return hot;
        }

        public void setHot(int hot) {
            this.hot = hot;
        }

        public int getChargeType() {
            return chargeType;
        }

        public void setChargeType(int chargeType) {
            this.chargeType = chargeType;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }
    }
}
