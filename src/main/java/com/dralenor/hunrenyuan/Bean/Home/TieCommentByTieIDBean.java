/*
 * Holds the comment page of one post: a code, an error message and a DataBean whose list entries
 * reuse the comment type of SelectTieDetailsBean through an empty subclass.
 */
package com.dralenor.hunrenyuan.Bean.Home;

import java.util.List;

public class TieCommentByTieIDBean {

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
         * Null until set. Each element has every field and getter of
         * SelectTieDetailsBean.DataBean.TieCommentBean and adds none of its own.
         */
        private List<ForListBean> forList;

        public List<ForListBean> getForList() {
            return forList;
        }

        public void setForList(List<ForListBean> forList) {
            this.forList = forList;
        }

        /** The same comment shape as a post detail's comments, replies included. */
        public static class ForListBean extends SelectTieDetailsBean.DataBean.TieCommentBean {
        }
    }
}
