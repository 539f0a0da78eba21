/*
 * Reply describing the newest app release inside the usual envelope; the nested ResponseBean
 * carries version code, name, force flag, download address and description, all as strings.
 * Comparing code with a numeric version therefore needs a parse first.
 */
package com.telletra.app.bean.response;

/**
 * Reply with the latest app version.
 */
public class UpdateVersionBean {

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
     * code is the version code as text; force "1" means the update must be installed; address is
     * the package url.
     */
    public static class ResponseBean {

        /**
         * This is not the outer reply code: that one is the call status, while this one belongs to
         * the release. An empty or non-numeric value fails any integer parse.
         */
        private String code;
        private String name;
        /**
         * force is held as text, so a check must use the string "1" rather than a number or a
         * boolean.
         */
        private String force;
        private String address;
        /**
         * describe is kept as sent and is null when the reply omits it.
         */
        private String describe;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getForce() {
            return force;
        }

        public void setForce(String force) {
            this.force = force;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }
    }
}
