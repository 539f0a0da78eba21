package com.telletra.app.bean.response;

/**
 * Reply of collecting a question or taking it out; response is the id of the collection.
 */
public class SetCollectBean {

    private int response;
    private String isSuccess;
    private String errorMessage;
    /**
     * The reply code as text; "100000" means the call succeeded.
     */
    private String code;

    public int getResponse() {
        return response;
    }

    public void setResponse(int response) {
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
}
