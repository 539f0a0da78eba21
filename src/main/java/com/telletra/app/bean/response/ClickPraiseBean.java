package com.telletra.app.bean.response;

/**
 * Reply of praising an answer or taking the praise back.
 */
public class ClickPraiseBean {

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
     * praiseUserId is the praising user; count is the new number of praises.
     */
    public static class ResponseBean {

        private int praiseUserId;
        private int count;

        public int getPraiseUserId() {
            return praiseUserId;
        }

        public void setPraiseUserId(int praiseUserId) {
            this.praiseUserId = praiseUserId;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
