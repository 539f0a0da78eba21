/*
 * Reply listing per-subject counts inside the usual four-field envelope. Each entry pairs a
 * subjectId and subjectName with a picture string and a count, and the list keeps the server's
 * order.
 */
package com.telletra.app.bean.response;

import java.util.List;

/**
 * Reply with the number of wrong questions per subject.
 */
public class WrongListBean {

    /**
     * Null until set; each element describes one subject.
     */
    private List<ResponseBean> response;
    private String isSuccess;
    private String errorMessage;
    /**
     * The reply code as text; "100000" means the call succeeded.
     */
    private String code;

    public List<ResponseBean> getResponse() {
        return response;
    }

    public void setResponse(List<ResponseBean> response) {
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
         * subjectId is a primitive int, so it reads 0 when the reply omits it.
         */
        private int subjectId;
        private String subjectName;
        /**
         * picture is a string taken as sent, with no check of its form.
         */
        private String picture;
        /**
         * count is a primitive int, so a subject the reply gives no count for reads 0; nothing
         * here sums or caps it.
         */
        private int count;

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

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
