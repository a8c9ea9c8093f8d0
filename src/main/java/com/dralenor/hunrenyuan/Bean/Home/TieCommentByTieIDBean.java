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

        private List<ForListBean> forList;

        public List<ForListBean> getForList() {
            return forList;
        }

        public void setForList(List<ForListBean> forList) {
            this.forList = forList;
        }

        public static class ForListBean {

            private int id;
            private int tie_id;
            private String headimg;
            private String nickname;
            private String createTime;
            private int state;
            private String comment_word;
            private int clickprise_num;
            private int click_state;
            private List<ReplyBean> reply;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getTie_id() {
                return tie_id;
            }

            public void setTie_id(int tie_id) {
                this.tie_id = tie_id;
            }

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

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getComment_word() {
                return comment_word;
            }

            public void setComment_word(String comment_word) {
                this.comment_word = comment_word;
            }

            public int getClickprise_num() {
                return clickprise_num;
            }

            public void setClickprise_num(int clickprise_num) {
                this.clickprise_num = clickprise_num;
            }

            public int getClick_state() {
                return click_state;
            }

            public void setClick_state(int click_state) {
                this.click_state = click_state;
            }

            public List<ReplyBean> getReply() {
                return reply;
            }

            public void setReply(List<ReplyBean> reply) {
                this.reply = reply;
            }

            public static class ReplyBean {

                private String nickname;
                private int state_read;
                private String reply_word;

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public int getState_read() {
                    return state_read;
                }

                public void setState_read(int state_read) {
                    this.state_read = state_read;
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
}
