/*
 * Holds one page of the user's messages as a list placed directly under response. Each entry has a
 * message id, a question id, a type, a status, a title and a reply count. The numeric fields are
 * primitives stored as given; this class gives type and status no meaning and runs no checks, so
 * callers read them.
 */
package com.telletra.app.bean.response;

import java.util.List;

/**
 * Reply with a page of the user's messages.
 */
public class MessageCenterBean {

    /**
     * Unlike the beans that wrap a data list in a response object, this list sits directly here.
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

    /**
     * One message about a question (type 1) or an answer (type 2); status 3 means it was deleted after
     * reports, otherwise answerCount new replies came in.
     */
    public static class ResponseBean {

        /**
         * Identifies the message itself, while problemId identifies the question it refers to;
         * these are two different ids.
         */
        private int messageId;
        private int problemId;
        /**
         * A primitive, so an absent type reads as 0, which matches neither 1 nor 2.
         */
        private int type;
        private int status;
        private String title;
        /**
         * Read this only when status is not 3; the class does not clear it for a deleted entry.
         */
        private int answerCount;

        public int getMessageId() {
            return messageId;
        }

        public void setMessageId(int messageId) {
            this.messageId = messageId;
        }

        public int getProblemId() {
            return problemId;
        }

        public void setProblemId(int problemId) {
            this.problemId = problemId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getAnswerCount() {
            return answerCount;
        }

        public void setAnswerCount(int answerCount) {
            this.answerCount = answerCount;
        }
    }
}
