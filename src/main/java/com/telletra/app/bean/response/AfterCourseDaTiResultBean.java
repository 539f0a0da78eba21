package com.telletra.app.bean.response;

import java.util.List;

/**
 * Reply with the result of the after-class test of a classroom.
 */
public class AfterCourseDaTiResultBean {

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

    /**
     * percentage is the share of right answers as text; result holds one flag per question, true when right.
     */
    public static class ResponseBean {

        private String percentage;
        private List<Boolean> result;

        public String getPercentage() {
            return percentage;
        }

        public void setPercentage(String percentage) {
            this.percentage = percentage;
        }

        public List<Boolean> getResult() {
            return result;
        }

        public void setResult(List<Boolean> result) {
            this.result = result;
        }
    }
}
