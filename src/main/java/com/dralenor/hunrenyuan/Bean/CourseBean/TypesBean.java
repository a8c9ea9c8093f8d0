/*
 * Holds a status code, an error message and a list of entries, each with an id, a title and a
 * boolean select field.
 */
package com.dralenor.hunrenyuan.Bean.CourseBean;

import java.util.List;

public class TypesBean {

    private int code;
    private String errMsg;
    /**
     * Null until set, and the getter returns the list as stored, not a copy.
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
        private String title;
        /**
         * Defaults to false when never set. setSelect changes only this entry, so selecting one
         * entry does not clear the others.
         */
        private boolean select;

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

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
