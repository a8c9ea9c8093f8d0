/*
 * Stores an envelope whose payload, DataBean, combines four strings (recommendAdress and three
 * webset fields), one TieDetailBean and a list of TieCommentBean. Each TieCommentBean can carry
 * its own list of ReplyBean, giving three levels: the detail, its comments, and replies under each
 * comment. TieDetailBean shares most fields with ForListBean in SelectAllKindTieByTypeBean. It
 * adds read_num and lacks id, hot, topics_id, topics_name, state and lock_reason, so converting
 * one into the other means deciding what to drop or supply.
 */
package com.dralenor.hunrenyuan.Bean.Home;

import java.util.List;

public class SelectTieDetailsBean {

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
         * Field names are used as they stand, including recommendAdress. The accessors follow the
         * same spelling, so a rename must change field, getter and setter together.
         */
        private String recommendAdress;
        private String websetTitle;
        private String websetThumb;
        private String websetDescription;
        /**
         * A single object, not a list. It is null until setTieDetail is called, so callers must
         * check it before reading its fields.
         */
        private TieDetailBean tieDetail;
        /**
         * Null until set. The getter returns this list itself, so adding or removing through it
         * changes the bean.
         */
        private List<TieCommentBean> tieComment;

        public String getRecommendAdress() {
            return recommendAdress;
        }

        public void setRecommendAdress(String recommendAdress) {
            this.recommendAdress = recommendAdress;
        }

        public String getWebsetTitle() {
            return websetTitle;
        }

        public void setWebsetTitle(String websetTitle) {
            this.websetTitle = websetTitle;
        }

        public String getWebsetThumb() {
            return websetThumb;
        }

        public void setWebsetThumb(String websetThumb) {
            this.websetThumb = websetThumb;
        }

        public String getWebsetDescription() {
            return websetDescription;
        }

        public void setWebsetDescription(String websetDescription) {
            this.websetDescription = websetDescription;
        }

        public TieDetailBean getTieDetail() {
            return tieDetail;
        }

        public void setTieDetail(TieDetailBean tieDetail) {
            this.tieDetail = tieDetail;
        }

        public List<TieCommentBean> getTieComment() {
            return tieComment;
        }

        public void setTieComment(List<TieCommentBean> tieComment) {
            this.tieComment = tieComment;
        }

        /**
         * Has no id field of its own, unlike ForListBean and TieCommentBean. A caller that needs
         * one has to keep it alongside this object.
         */
        public static class TieDetailBean {

            private String headimg;
            private String nickname;
            private int quintessence;
            /**
             * Among this file's counters, read_num appears only here; like the others it is an int
             * defaulting to 0.
             */
            private int read_num;
            /**
             * A String, never parsed here.
             */
            private String postingtime;
            private int publisher_id;
            private String content_word;
            private String content_img;
            private String content_video;
            /**
             * The three _num ints and two _state ints are independent. setClick_state leaves
             * click_num untouched, for example still 4, until setClick_num is called with the new
             * count.
             */
            private int collection_num;
            private int comment_num;
            private int click_num;
            private int collection_state;
            private int click_state;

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

            public int getQuintessence() {
                return quintessence;
            }

            public void setQuintessence(int quintessence) {
                this.quintessence = quintessence;
            }

            public int getRead_num() {
                return read_num;
            }

            public void setRead_num(int read_num) {
                this.read_num = read_num;
            }

            public String getPostingtime() {
                return postingtime;
            }

            public void setPostingtime(String postingtime) {
                this.postingtime = postingtime;
            }

            public int getPublisher_id() {
                return publisher_id;
            }

            public void setPublisher_id(int publisher_id) {
                this.publisher_id = publisher_id;
            }

            public String getContent_word() {
                return content_word;
            }

            public void setContent_word(String content_word) {
                this.content_word = content_word;
            }

            public String getContent_img() {
                return content_img;
            }

            public void setContent_img(String content_img) {
                this.content_img = content_img;
            }

            public String getContent_video() {
                return content_video;
            }

            public void setContent_video(String content_video) {
                this.content_video = content_video;
            }

            public int getCollection_num() {
                return collection_num;
            }

            public void setCollection_num(int collection_num) {
                this.collection_num = collection_num;
            }

            public int getComment_num() {
                return comment_num;
            }

            public void setComment_num(int comment_num) {
                this.comment_num = comment_num;
            }

            public int getClick_num() {
                return click_num;
            }

            public void setClick_num(int click_num) {
                this.click_num = click_num;
            }

            public int getCollection_state() {
                return collection_state;
            }

            public void setCollection_state(int collection_state) {
                this.collection_state = collection_state;
            }

            public int getClick_state() {
                return click_state;
            }

            public void setClick_state(int click_state) {
                this.click_state = click_state;
            }
        }

        /**
         * Each comment entry carries its id and tie_id, headimg and nickname strings, a createTime
         * string, an int state, the comment text, a clickprise_num counter with a click_state, and
         * a nested reply list.
         */
        public static class TieCommentBean {

            private int id;
            private int tie_id;
            private String headimg;
            private String nickname;
            /**
             * Spelled in camel case while its siblings such as tie_id and comment_word use
             * underscores. The accessors follow the same spelling (getCreateTime), so renaming
             * must keep all three matched.
             */
            private String createTime;
            private int state;
            private String comment_word;
            /**
             * clickprise_num and click_state are separate ints; neither setter touches the other.
             */
            private int clickprise_num;
            private int click_state;
            /**
             * May be null or empty. Nothing here substitutes an empty list for null, so code that
             * reads replies must handle both cases.
             */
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

            /**
             * Declared inside TieCommentBean, so its full name is
             * SelectTieDetailsBean.DataBean.TieCommentBean.ReplyBean. It is a different type from
             * replyBean in SelectUnreadCommentContentBean, even though both hold nickname and
             * reply_word.
             */
            public static class ReplyBean {

                private String nickname;
                /**
                 * An int that reads 0 when unset; the replyBean type in
                 * SelectUnreadCommentContentBean has no such field.
                 */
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
