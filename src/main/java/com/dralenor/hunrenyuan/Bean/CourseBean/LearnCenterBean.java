/*
 * Holds a code, an error message and a DataBeanX that carries three counts (day_learn, total_learn
 * and total) beside a list of items. Each item has img, title, tName, a double prog, class_id and
 * prod_type. The counts are stored apart from the list, so nothing keeps total equal to the list
 * size or day_learn within total_learn.
 */
package com.dralenor.hunrenyuan.Bean.CourseBean;

import java.util.List;

public class LearnCenterBean {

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

        private int day_learn;
        private int total_learn;
        private int total;
        private List<DataBean> data;

        public int getDay_learn() {
            return day_learn;
        }

        public void setDay_learn(int day_learn) {
            this.day_learn = day_learn;
        }

        public int getTotal_learn() {
            return total_learn;
        }

        public void setTotal_learn(int total_learn) {
            this.total_learn = total_learn;
        }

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

            private String img;
            private String title;
            /**
             * Unlike TName elsewhere, this field starts with a lower-case t, so its accessors are
             * gettName and settName, which under JavaBeans naming give the property tName.
             */
            private String tName;
            /**
             * prog is a double, so decimal values are approximate. 0.1 + 0.2 gives
             * 0.30000000000000004, so a check such as prog == 0.3 can fail.
             */
            private double prog;
            /**
             * The underscore names yield accessors getClass_id and getProd_type. getClass_id is
             * unrelated to Object.getClass despite the shared prefix.
             */
            private int class_id;
            private int prod_type;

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

            public String gettName() {
                return tName;
            }

            public void settName(String tName) {
                this.tName = tName;
            }

            public double getProg() {
                return prog;
            }

            public void setProg(double prog) {
                this.prog = prog;
            }

            public int getClass_id() {
                return class_id;
            }

            public void setClass_id(int class_id) {
                this.class_id = class_id;
            }

            public int getProd_type() {
                return prod_type;
            }

            public void setProd_type(int prod_type) {
                this.prod_type = prod_type;
            }
        }
    }
}
