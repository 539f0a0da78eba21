/*
 * Holds the reply to a profile change: the shared status fields plus a nested object that carries
 * only the nickname.
 */
package com.telletra.app.bean.response;

/**
 * Reply of changing the user's name, school or nickname.
 */
public class FillMessageBean {

    /**
     * Null until set, so guard it before calling getNickName on it.
     */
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
         * The only field of the reply body, so a changed name or school is not echoed back in this
         * object.
         */
        private String nickName;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }
}
