/*
 * Holds one reply for a user's message list: a numeric code, an error message and a DataBean with
 * two counters and a list of entries. Each entry is a content string with its creation time kept
 * as a string. Every class here only carries values through getters and setters.
 */
package com.dralenor.hunrenyuan.Bean.Home;

import java.util.List;

public class SelectUserMessageBean {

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
         * Both counters are primitive ints, so a reply that leaves them out reads as 0, the same
         * as a real zero.
         */
        private int clickcollection;
        private int comment;
        /**
         * Null until setForList is called, so callers that iterate it must check for that.
         */
        private List<ForListBean> forList;

        public int getClickcollection() {
            return clickcollection;
        }

        public void setClickcollection(int clickcollection) {
            this.clickcollection = clickcollection;
        }

        public int getComment() {
            return comment;
        }

        public void setComment(int comment) {
            this.comment = comment;
        }

        public List<ForListBean> getForList() {
            return forList;
        }

        public void setForList(List<ForListBean> forList) {
            this.forList = forList;
        }

        public static class ForListBean {

            private String content;
            /**
             * Kept as the raw string, with no date parsing here.
             */
            private String create_time;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }
    }
}
