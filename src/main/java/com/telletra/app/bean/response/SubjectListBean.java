/*
 * Reply listing subjects, each an id and a name, in the same four-field envelope as the other
 * replies; the list is kept unchanged, in the order received.
 */
package com.telletra.app.bean.response;

import java.util.List;

/**
 * Reply with the subjects.
 */
public class SubjectListBean {

    /**
     * Null until setResponse is called; the class adds no default empty list.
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
         * id is a primitive int, so a subject without an id reads 0, not null, while name stays
         * null in that case.
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
