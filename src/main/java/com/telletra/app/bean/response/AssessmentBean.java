/*
 * Holds a reply that lists test papers. The outer object keeps the status fields, and ResponseBean
 * keeps the data list of DataBean papers together with the isHaveOws flag. Values are stored and
 * returned as set, with no checks; readers go from response to data and must expect null at either
 * step when it was never set.
 */
package com.telletra.app.bean.response;

import java.util.List;

/**
 * Reply with a page of test papers.
 */
public class AssessmentBean {

    /**
     * Null until set; nothing in the class fills it.
     */
    private ResponseBean response;
    /**
     * Kept as text, so a success check compares strings.
     */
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

    /**
     * isHaveOws is "1" when the user may open the papers.
     */
    public static class ResponseBean {

        /**
         * The getter returns the stored list itself, null when never set.
         */
        private List<DataBean> data;
        /**
         * A String, so compare as text: "1".equals(isHaveOws) is false for null, while
         * isHaveOws.equals("1") would throw on null.
         */
        private String isHaveOws;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public String getIsHaveOws() {
            return isHaveOws;
        }

        public void setIsHaveOws(String isHaveOws) {
            this.isHaveOws = isHaveOws;
        }

        /**
         * One test paper. paperState is "1" once the user has handed it in.
         */
        public static class DataBean {

            private int paperId;
            private String paperName;
            private int subjectId;
            private String subjectName;
            /**
             * Both are ints and read 0 when never set.
             */
            private int evaluationId;
            private int evaluationCount;
            /**
             * Also a String: "1".equals(paperState) gives false for null or any other text, so an
             * unset paper counts as not handed in.
             */
            private String paperState;

            public int getPaperId() {
                return paperId;
            }

            public void setPaperId(int paperId) {
                this.paperId = paperId;
            }

            public String getPaperName() {
                return paperName;
            }

            public void setPaperName(String paperName) {
                this.paperName = paperName;
            }

            public int getSubjectId() {
                return subjectId;
            }

            public void setSubjectId(int subjectId) {
                this.subjectId = subjectId;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }

            public int getEvaluationId() {
                return evaluationId;
            }

            public void setEvaluationId(int evaluationId) {
                this.evaluationId = evaluationId;
            }

            public int getEvaluationCount() {
                return evaluationCount;
            }

            public void setEvaluationCount(int evaluationCount) {
                this.evaluationCount = evaluationCount;
            }

            public String getPaperState() {
                return paperState;
            }

            public void setPaperState(String paperState) {
                this.paperState = paperState;
            }
        }
    }
}
