/*
 * Holds the detail of one class as a nested tree. The outer object carries a code and an error
 * message, and its DataBean groups four parts: a ShareInfoBean of url, title, thumb and descrip
 * strings; a ClassInfoBean of purchase, price, author and display fields; an EvaInfoBean with two
 * counts and one EvaCaseBean entry; and a list of ChaptersBean, each holding a title and its own
 * list of SectionsBean. Reaching a section goes through data, chapters, one chapter, sections and
 * one section, and any link on that path may be null if it was never set. Every nested type is
 * static and has only getters and setters, so no part computes or checks anything.
 */
package com.dralenor.hunrenyuan.Bean.CourseBean;

import java.math.BigDecimal;
import java.util.List;

public class ClassDetailBean {

    private int code;
    private String errMsg;
    /**
     * data defaults to null, so getData().getClassInfo() throws NullPointerException on an
     * instance whose data was never set.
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
         * The four parts are set independently, and setting chapters does not touch classInfo or
         * evaInfo, so a DataBean may be only partly filled.
         */
        private ShareInfoBean shareInfo;
        private ClassInfoBean classInfo;
        private EvaInfoBean evaInfo;
        private List<ChaptersBean> chapters;

        public ShareInfoBean getShareInfo() {
            return shareInfo;
        }

        public void setShareInfo(ShareInfoBean shareInfo) {
            this.shareInfo = shareInfo;
        }

        public ClassInfoBean getClassInfo() {
            return classInfo;
        }

        public void setClassInfo(ClassInfoBean classInfo) {
            this.classInfo = classInfo;
        }

        public EvaInfoBean getEvaInfo() {
            return evaInfo;
        }

        public void setEvaInfo(EvaInfoBean evaInfo) {
            this.evaInfo = evaInfo;
        }

        public List<ChaptersBean> getChapters() {
            return chapters;
        }

        public void setChapters(List<ChaptersBean> chapters) {
            this.chapters = chapters;
        }

        /**
         * The four strings are stored with no checks, so an empty or malformed url is kept exactly
         * as given.
         */
        public static class ShareInfoBean {

            private String url;
            private String title;
            private String thumb;
            private String descrip;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getDescrip() {
                return descrip;
            }

            public void setDescrip(String descrip) {
                this.descrip = descrip;
            }
        }

        public static class ClassInfoBean {

            /**
             * The fields isBuy, isFocus and isCollect have getters isIsBuy, isIsFocus and
             * isIsCollect, which under JavaBeans naming expose properties called isBuy, isFocus
             * and isCollect. Renaming a getter to isBuy would change its property to buy.
             */
            private boolean isBuy;
            private int prodType;
            /**
             * price is a BigDecimal and integral is an int, so the two are held separately and
             * nothing here converts one into the other.
             */
            private BigDecimal price;
            private int integral;
            /**
             * getTId and setTId give the JavaBeans property TId, because a name whose first two
             * letters are upper case keeps its case. TName below follows the same rule.
             */
            private int TId;
            private String TName;
            private boolean isFocus;
            private String headimg;
            private String title;
            /**
             * saleNum and difficulty are plain ints with no range check, so negative values are
             * stored as given.
             */
            private int saleNum;
            private int difficulty;
            private boolean isCollect;
            private String intro;
            private String img;

            public boolean isIsBuy() {
                return isBuy;
            }

            public void setIsBuy(boolean isBuy) {
                this.isBuy = isBuy;
            }

            public int getProdType() {
                return prodType;
            }

            public void setProdType(int prodType) {
                this.prodType = prodType;
            }

            public BigDecimal getPrice() {
                return price;
            }

            public void setPrice(BigDecimal price) {
                this.price = price;
            }

            public int getIntegral() {
                return integral;
            }

            public void setIntegral(int integral) {
                this.integral = integral;
            }

            public int getTId() {
                return TId;
            }

            public void setTId(int TId) {
                this.TId = TId;
            }

            public String getTName() {
                return TName;
            }

            public void setTName(String TName) {
                this.TName = TName;
            }

            public boolean isIsFocus() {
                return isFocus;
            }

            public void setIsFocus(boolean isFocus) {
                this.isFocus = isFocus;
            }

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getSaleNum() {
                return saleNum;
            }

            public void setSaleNum(int saleNum) {
                this.saleNum = saleNum;
            }

            public int getDifficulty() {
                return difficulty;
            }

            public void setDifficulty(int difficulty) {
                this.difficulty = difficulty;
            }

            public boolean isIsCollect() {
                return isCollect;
            }

            public void setIsCollect(boolean isCollect) {
                this.isCollect = isCollect;
            }

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }

        public static class EvaInfoBean {

            /**
             * avgEva is an int, so it holds whole numbers only. An average such as 4.6 needs a
             * cast or rounding before setAvgEva, and the fraction is lost.
             */
            private int avgEva;
            private int evaNum;
            /**
             * evaCase is a single EvaCaseBean, not a list, so only one entry sits beside the
             * evaNum count; for example, evaNum 25 with one evaCase.
             */
            private EvaCaseBean evaCase;

            public int getAvgEva() {
                return avgEva;
            }

            public void setAvgEva(int avgEva) {
                this.avgEva = avgEva;
            }

            public int getEvaNum() {
                return evaNum;
            }

            public void setEvaNum(int evaNum) {
                this.evaNum = evaNum;
            }

            public EvaCaseBean getEvaCase() {
                return evaCase;
            }

            public void setEvaCase(EvaCaseBean evaCase) {
                this.evaCase = evaCase;
            }

            /**
             * Carries the same five fields as the item type in CommentListBean (headimg, nickname,
             * createTime, eva and content) but is a separate class. The two cannot be assigned to
             * each other, and a change to one does not reach the other.
             */
            public static class EvaCaseBean {

                private String headimg;
                private String nickname;
                /**
                 * createTime is a String, so no date parsing or validation happens here, and any
                 * date handling is up to whoever reads it.
                 */
                private String createTime;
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

        public static class ChaptersBean {

            private String title;
            /**
             * Each chapter owns its own sections list, so the same section id can appear under two
             * chapters without anything here noticing.
             */
            private List<SectionsBean> sections;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<SectionsBean> getSections() {
                return sections;
            }

            public void setSections(List<SectionsBean> sections) {
                this.sections = sections;
            }

            public static class SectionsBean {

                private int id;
                private String title;
                private String url;
                /**
                 * Each section has its own isBuy, exposed through isIsBuy as the JavaBeans
                 * property isBuy. It is separate from the class-level isBuy in ClassInfoBean, and
                 * nothing here keeps the two in step.
                 */
                private boolean isBuy;
                /**
                 * videoPro and learn are plain ints with no range check, and each reads 0 until
                 * set.
                 */
                private int videoPro;
                private int learn;
                /**
                 * durationStr is held as text, so no duration arithmetic is possible on it without
                 * parsing.
                 */
                private String durationStr;
                /**
                 * Like the class price, each section price is a BigDecimal. Compare with
                 * compareTo, because equals treats 5.0 and 5.00 as different when their scales
                 * differ.
                 */
                private BigDecimal price;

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

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public boolean isIsBuy() {
                    return isBuy;
                }

                public void setIsBuy(boolean isBuy) {
                    this.isBuy = isBuy;
                }

                public int getVideoPro() {
                    return videoPro;
                }

                public void setVideoPro(int videoPro) {
                    this.videoPro = videoPro;
                }

                public int getLearn() {
                    return learn;
                }

                public void setLearn(int learn) {
                    this.learn = learn;
                }

                public String getDurationStr() {
                    return durationStr;
                }

                public void setDurationStr(String durationStr) {
                    this.durationStr = durationStr;
                }

                public BigDecimal getPrice() {
                    return price;
                }

                public void setPrice(BigDecimal price) {
                    this.price = price;
                }
            }
        }
    }
}
