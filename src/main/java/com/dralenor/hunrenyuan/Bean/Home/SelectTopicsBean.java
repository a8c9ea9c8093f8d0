/*
 * Response model for a list request: a status code, an error message and a list of DataBean
 * entries, each with an id, a name, three int fields and two untyped fields. It holds values only,
 * with getters and setters and no logic.
 */
package com.dralenor.hunrenyuan.Bean.Home;

import java.util.List;

public class SelectTopicsBean {

    private int code;
    private String errMsg;
    /**
     * Null until set, so callers iterating it must handle a missing list.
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

        /**
         * Integer, so an entry can carry no id at all, while the int fields read 0 when never set.
         */
        private Integer id;
        private String topics_name;
        private int topics_tie_num;
        private int office_topics;
        private int recommend_topics;
        /**
         * Declared as Object, so whatever value is set is kept without conversion and callers must
         * cast it themselves.
         */
        private Object creater;
        private Object creat_time;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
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

        public int getOffice_topics() {
            return office_topics;
        }

        public void setOffice_topics(int office_topics) {
            this.office_topics = office_topics;
        }

        public int getRecommend_topics() {
            return recommend_topics;
        }

        public void setRecommend_topics(int recommend_topics) {
            this.recommend_topics = recommend_topics;
        }

        public Object getCreater() {
            return creater;
        }

        public void setCreater(Object creater) {
            this.creater = creater;
        }

        public Object getCreat_time() {
            return creat_time;
        }

        public void setCreat_time(Object creat_time) {
            this.creat_time = creat_time;
        }
    }
}
