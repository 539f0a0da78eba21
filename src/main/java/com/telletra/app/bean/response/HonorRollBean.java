/*
 * Holds one page of a test paper's honour roll: the status fields, then a response object with a
 * data list whose entries each give one student's name, school and score. Accessors store and
 * return values directly, so the list keeps the order it was given in, and any ranking shown comes
 * from that order rather than from sorting here.
 */
package com.telletra.app.bean.response;

import java.util.List;

/**
 * Reply with a page of the honour roll of a test paper.
 */
public class HonorRollBean {

    private ResponseBean response;
    private String isSuccess;
    private String errorMessage;
    /**
     * The reply code as text; "100000" means the call succeeded.
     */
    private String code;

    public ResponseBean getResponse() {
        return response;
    }

    public void setResponse(ResponseBean response) {
        this.response = response;
    }

    public String getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public static class ResponseBean {

        /**
         * The order is taken as given; nothing in this class sorts by score.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One student and the score, best first.
         */
        public static class DataBean {

            private String name;
            private String highSchool;
            /**
             * Text, not a number, so sorting or comparing scores needs parsing first; compared as
             * strings, "10" sorts before "9".
             */
            private String score;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getHighSchool() {
                return highSchool;
            }

            public void setHighSchool(String highSchool) {
                this.highSchool = highSchool;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }
        }
    }
}
