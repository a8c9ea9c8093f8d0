/*
 * Holds one reply in a three-part envelope: an int code, an error message and a data part. The
 * data part carries forList, a list of entries that each pair an int id and a topics_name string
 * with the int topics_tie_num. Every member is a plain getter or setter, so the bean only stores
 * what is set into it.
 */
package com.dralenor.hunrenyuan.Bean.Home;

import java.util.List;

public class AllTopicsAndTieNumBean {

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

        /**
         * Stays null until setForList runs, so callers must check it before iterating; an empty
         * list simply yields no entries.
         */
        private List<ForListBean> forList;

        public List<ForListBean> getForList() {
            return forList;
        }

        public void setForList(List<ForListBean> forList) {
            this.forList = forList;
        }

        public static class ForListBean {

            private int id;
            private String topics_name;
            private int topics_tie_num;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTopics_name() {
                return topics_name;
            }

            public void setTopics_name(String topics_name) {
                this.topics_name = topics_name;
            }

            public int getTopics_tie_num() {
                return topics_tie_num;
            }

            public void setTopics_tie_num(int topics_tie_num) {
                this.topics_tie_num = topics_tie_num;
            }
        }
    }
}
