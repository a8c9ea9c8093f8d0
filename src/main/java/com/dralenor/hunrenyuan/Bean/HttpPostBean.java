/*
 * Builds request bodies for two calls: a paged, filtered class list and an answer submission with
 * an overall rate and per-type details. Callers fill each nested holder through setters, and the
 * values go out through the getters. Primitive fields always carry a value, 0 by default, while
 * boxed Integer, Float and String fields can be null.
 */
package com.dralenor.hunrenyuan.Bean;

import java.util.List;

/**
 * Request bodies, sent as JSON through their getters; an unset Integer is left out of the body.
 */
public class HttpPostBean {

    public static class ListClassPostBean {

        /**
         * pageNum, pageSize and queryType are primitive ints, so each always has a value, 0 when
         * never set.
         */
        private int pageNum;
        private int pageSize;
        private int queryType;
        /**
         * The boxed filters from typeOneId to teachId start null and can be set back to null to
         * clear a filter.
         */
        private Integer typeOneId;
        private Integer typeTwoId;
        private Integer difficulty;
        private Integer sortType;
        private String condition;
        private Integer teachId;

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getQueryType() {
            return queryType;
        }

        public void setQueryType(int queryType) {
            this.queryType = queryType;
        }

        public Integer getTypeOneId() {
            return typeOneId;
        }

        public void setTypeOneId(Integer typeOneId) {
            this.typeOneId = typeOneId;
        }

        public Integer getTypeTwoId() {
            return typeTwoId;
        }

        public void setTypeTwoId(Integer typeTwoId) {
            this.typeTwoId = typeTwoId;
        }

        public Integer getDifficulty() {
            return difficulty;
        }

        public void setDifficulty(Integer difficulty) {
            this.difficulty = difficulty;
        }

        public Integer getSortType() {
            return sortType;
        }

        public void setSortType(Integer sortType) {
            this.sortType = sortType;
        }

        public String getCondition() {
            return condition;
        }

        public void setCondition(String condition) {
            this.condition = condition;
        }

        public Integer getTeachId() {
            return teachId;
        }

        public void setTeachId(Integer teachId) {
            this.teachId = teachId;
        }
    }

    public static class SubmitAnswerPostBean {

        /**
         * The overall rate is a primitive float and so always present. Each Details entry carries
         * its own rate, which may be null.
         */
        private float rate;
        private List<Details> details;

        public float getRate() {
            return rate;
        }

        public void setRate(float rate) {
            this.rate = rate;
        }

        public List<Details> getDetails() {
            return details;
        }

        public void setDetails(List<Details> details) {
            // The list is stored as given, not copied, so later changes to the caller's list show
            // in the request.
            this.details = details;
        }

        public static class Details {

            /**
             * typeId is primitive and always has a value. correctNum and rate are boxed and may be
             * left null for a type.
             */
            private int typeId;
            private Integer correctNum;
            private Float rate;

            public int getTypeId() {
                return typeId;
            }

            public void setTypeId(int typeId) {
                this.typeId = typeId;
            }

            public Integer getCorrectNum() {
                return correctNum;
            }

            public void setCorrectNum(Integer correctNum) {
                this.correctNum = correctNum;
            }

            public Float getRate() {
                return rate;
            }

            public void setRate(Float rate) {
                this.rate = rate;
            }
        }
    }
}
