/*
 * Holds the reply to an avatar upload: the shared status fields plus a nested object whose only
 * value is the image address. The address is reached as getResponse().getImageUrl(), which throws
 * a NullPointerException when no response object was set.
 */
package com.telletra.app.bean.response;

/**
 * Reply of uploading the avatar.
 */
public class EditDataBean {

    /**
     * Null until set, so check it before reading the image address.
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

    /**
     * imageUrl is the url of the new avatar.
     */
    public static class ResponseBean {

        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
