/*
 * Holds a code, an error message and a paged comment list. DataBeanX pairs a total count with the
 * items of the current list, and each DataBean item holds headimg, nickname, createTime, eva and
 * content. The total is stored apart from the list, so a total of 57 with ten items is a normal
 * state, and the list size there would read only 10.
 */
package com.dralenor.hunrenyuan.Bean.CourseBean;

import java.util.List;

public class CommentListBean {

    private int code;
    private String errMsg;
    /**
     * The payload type is named DataBeanX because Java forbids the DataBean class nested in it
     * from sharing the simple name of an enclosing class.
     */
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

        private int total;
        private List<DataBean> data;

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

            private String headimg;
            private String nickname;
            private String createTime;
            /**
             * eva is an int with no range check, so any whole number is stored as given.
             */
            private int eva;
            private String content;

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getEva() {
                return eva;
            }

            public void setEva(int eva) {
                this.eva = eva;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
