/*
 * The envelope's response wraps one list, errortest, of QuestionBean items. The wrapper can be
 * present while its list is still null, so two null checks are needed before reading questions.
 */
package com.telletra.app.bean.response;

import java.util.List;

/**
 * Reply with a page of wrong questions.
 */
public class WrongNewestBean {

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
         * getErrortest returns the stored list object itself, so changing it changes this reply;
         * the items stay in the order received.
         */
        private List<QuestionBean> errortest;

        public List<QuestionBean> getErrortest() {
            return errortest;
        }

        public void setErrortest(List<QuestionBean> errortest) {
            this.errortest = errortest;
        }
    }
}
