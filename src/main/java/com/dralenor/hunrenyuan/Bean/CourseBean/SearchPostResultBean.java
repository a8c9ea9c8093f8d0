/*
 * Holds a status code, an error message and a nested payload that pairs an integer total with a
 * list of item records. Each item record carries its own id, poster details, content strings,
 * three counters and two integer state fields. Nothing here derives one value from another. Every
 * getter returns its field as last set, and every setter stores its argument unchanged.
 */
package com.dralenor.hunrenyuan.Bean.CourseBean;

import java.util.List;

public class SearchPostResultBean {

    private int code;
    private String errMsg;
    /**
     * Stays null until setData is called, so a caller must check it before reading the total or
     * the list.
     */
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
         * Kept apart from the list, and nothing here ties it to the list size, so a total of 40
         * can sit beside a list of 10 items.
         */
        private int total;
        /**
         * Null until set. The getter hands back the same list object that was stored, so changes
         * made through it show up in this bean.
         */
        private List<SearchTieBean> searchTie;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<SearchTieBean> getSearchTie() {
            return searchTie;
        }

        public void setSearchTie(List<SearchTieBean> searchTie) {
            this.searchTie = searchTie;
        }

        /**
         * One record in the list. Numeric fields default to 0 and string fields to null when they
         * are never set.
         */
        public static class SearchTieBean {

            private int id;
            private String headimg;
            private String nickname;
            private String postingtime;
            /**
             * Underscored names such as publisher_id are kept unchanged in both the field and its
             * accessors, for example getPublisher_id.
             */
            private int publisher_id;
            private String content_img;
            private String content_word;
            private String content_video;
            private String topics_name;
            /**
             * The three counters are plain ints with no bounds check, so a negative value passed
             * to a setter is kept as it is.
             */
            private int collection_num;
            private int comment_num;
            private int click_num;
            /**
             * Both state fields are ints, not booleans, so any integer can be stored. This class
             * gives no meaning to particular values.
             */
            private int collection_state;
            private int click_state;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public String getContent_img() {
                return content_img;
            }

            public void setContent_img(String content_img) {
                this.content_img = content_img;
            }

            public String getContent_word() {
                return content_word;
            }

            public void setContent_word(String content_word) {
                this.content_word = content_word;
            }

            public String getContent_video() {
                return content_video;
            }

            public void setContent_video(String content_video) {
                this.content_video = content_video;
            }

            public String getTopics_name() {
                return topics_name;
            }

            public void setTopics_name(String topics_name) {
                this.topics_name = topics_name;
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
    }
}
