/*
 * Holds an envelope whose payload, DataBean, carries two independent lists: commentList of
 * CommentListBean and clickcollectionList of ClickcollectionListBean. Each CommentListBean can
 * hold a reply list of replyBean, a type declared inside DataBean next to the two entry types
 * rather than inside CommentListBean. Both entry types share headimg, nickname, content_img and
 * comment_word. They differ in their time field (createtime versus collection_time) and in the two
 * state ints that only ClickcollectionListBean has, so code showing both must read them through
 * different getters.
 */
package com.dralenor.hunrenyuan.Bean.Home;

import java.util.List;

public class SelectUnreadCommentContentBean {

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
         * The two lists are set separately, and either may be null. Nothing here relates their
         * lengths or their order.
         */
        private List<CommentListBean> commentList;
        private List<ClickcollectionListBean> clickcollectionList;

        public List<CommentListBean> getCommentList() {
            return commentList;
        }

        public void setCommentList(List<CommentListBean> commentList) {
            this.commentList = commentList;
        }

        public List<ClickcollectionListBean> getClickcollectionList() {
            return clickcollectionList;
        }

        public void setClickcollectionList(List<ClickcollectionListBean> clickcollectionList) {
            this.clickcollectionList = clickcollectionList;
        }

        public static class CommentListBean {

            private String headimg;
            private String nickname;
            private String content_img;
            /**
             * Spelled all lower case, unlike createTime in SelectTieDetailsBean's comment type.
             * The accessors here are getCreatetime and setCreatetime.
             */
            private String createtime;
            private String comment_word;
            /**
             * Refers to DataBean.replyBean, the lowercase-named type declared further down, not to
             * SelectTieDetailsBean's ReplyBean.
             */
            private List<replyBean> reply;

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

            public String getContent_img() {
                return content_img;
            }

            public void setContent_img(String content_img) {
                this.content_img = content_img;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getComment_word() {
                return comment_word;
            }

            public void setComment_word(String comment_word) {
                this.comment_word = comment_word;
            }

            public List<replyBean> getReply() {
                return reply;
            }

            public void setReply(List<replyBean> reply) {
                this.reply = reply;
            }
        }

        /**
         * Has no reply list, unlike CommentListBean; its entries stand alone.
         */
        public static class ClickcollectionListBean {

            private String headimg;
            private String nickname;
            /**
             * click_state and collection_state are plain ints defaulting to 0. Nothing here
             * requires exactly one of them to be set, so an entry can show both or neither.
             */
            private int click_state;
            private int collection_state;
            private String content_img;
            /**
             * A String, not parsed here.
             */
            private String collection_time;
            private String comment_word;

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

            public int getClick_state() {
                return click_state;
            }

            public void setClick_state(int click_state) {
                this.click_state = click_state;
            }

            public int getCollection_state() {
                return collection_state;
            }

            public void setCollection_state(int collection_state) {
                this.collection_state = collection_state;
            }

            public String getContent_img() {
                return content_img;
            }

            public void setContent_img(String content_img) {
                this.content_img = content_img;
            }

            public String getCollection_time() {
                return collection_time;
            }

            public void setCollection_time(String collection_time) {
                this.collection_time = collection_time;
            }

            public String getComment_word() {
                return comment_word;
            }

            public void setComment_word(String comment_word) {
                this.comment_word = comment_word;
            }
        }

        /**
         * Static and nested in DataBean, so it can be created without any outer instance. It holds
         * only nickname and reply_word, with no read-state field like state_read in
         * SelectTieDetailsBean.
         */
        public static class replyBean {

            private String nickname;
            private String reply_word;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getReply_word() {
                return reply_word;
            }

            public void setReply_word(String reply_word) {
                this.reply_word = reply_word;
            }
        }
    }
}
