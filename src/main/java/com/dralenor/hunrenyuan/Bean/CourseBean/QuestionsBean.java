/*
 * Holds a code, an error message and a DataBeanX that carries a list of typeIds beside a list of
 * question items. Each item has an int type_id, a title and a list of AnswerBean entries, each
 * with an int correct and a title. Nothing links the typeIds list to the type_id of each item, so
 * an item may carry a type_id absent from typeIds, and duplicates in either list are kept.
 */
package com.dralenor.hunrenyuan.Bean.CourseBean;

import java.util.List;

public class QuestionsBean {

    private int code;
    private String errMsg;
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

        /**
         * List<Integer> holds boxed values, so comparing two elements with == checks identity.
         * Values outside -128 to 127, such as 200, may then compare unequal, so use equals.
         */
        private List<Integer> typeIds;
        private List<DataBean> data;

        public List<Integer> getTypeIds() {
            return typeIds;
        }

        public void setTypeIds(List<Integer> typeIds) {
            this.typeIds = typeIds;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private int type_id;
            private String title;
            private List<AnswerBean> answer;

            public int getType_id() {
                return type_id;
            }

            public void setType_id(int type_id) {
                this.type_id = type_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<AnswerBean> getAnswer() {
                return answer;
            }

            public void setAnswer(List<AnswerBean> answer) {
                this.answer = answer;
            }

            public static class AnswerBean {

                /**
                 * correct is an int rather than a boolean, so any whole number can be stored, and
                 * nothing here limits it.
                 */
                private int correct;
                private String title;

                public int getCorrect() {
                    return correct;
                }

                public void setCorrect(int correct) {
                    this.correct = correct;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }
    }
}
