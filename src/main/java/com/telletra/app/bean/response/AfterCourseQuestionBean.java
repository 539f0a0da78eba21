/*
 * Holds a reply for a page of class questions in three nested levels: the outer reply with its
 * success fields and code, ResponseBean with the question list and the unread count, and
 * ProblemListBean for each question. Getters hand back the stored objects and lists themselves, so
 * a caller that changes a returned list changes the bean. Any part the reply lacks stays null, or
 * 0 for an int.
 */
package com.telletra.app.bean.response;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply with a page of questions asked about classes.
 */
public class AfterCourseQuestionBean {

    /**
     * Null when the reply has no response part, so a caller checks this value before calling
     * getProblemlist.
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
     * problemlist is the page of questions; messagelist is the number of unread messages.
     */
    public static class ResponseBean {

        /**
         * May be null when the reply lacks it, so code that iterates over it must check for that
         * first.
         */
        private List<ProblemListBean> problemlist;
        /**
         * An int count that is 0 when absent; it has no tie to the size of problemlist.
         */
        private int messagelist;

        public List<ProblemListBean> getProblemlist() {
            return problemlist;
        }

        public void setProblemlist(List<ProblemListBean> problemlist) {
            this.problemlist = problemlist;
        }

        public int getMessagelist() {
            return messagelist;
        }

        public void setMessagelist(int messagelist) {
            this.messagelist = messagelist;
        }

        /**
         * One question. isSelected is "1" for a picked question; picturesList holds picture urls;
         * answerList holds the answers, the first of them shown under the question.
         */
        public static class ProblemListBean {

            private int problemId;
            private String nickName;
            private String picture;
            /**
             * Time in ms since 1970.
             */
            private long updateTime;
            private String content;
            private String subjectName;
            /**
             * Compared as text, so "1".equals(getIsSelected()) treats a null value as not picked,
             * while getIsSelected().equals("1") would throw on null.
             */
            private String isSelected;
            /**
             * Comes from the reply and is not computed from answerList in this class.
             */
            private int answerCount;
            /**
             * Declared as ArrayList rather than List, so the setter accepts only an ArrayList; a
             * caller holding another List type must copy it first.
             */
            private ArrayList<String> picturesList;
            /**
             * Reading the first answer needs a size check, since get(0) on an empty list throws
             * IndexOutOfBoundsException.
             */
            private List<AnswerListBean> answerList;

            public int getProblemId() {
                return problemId;
            }

            public void setProblemId(int problemId) {
                this.problemId = problemId;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getPicture() {
                return picture;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            /**
             * Returns milliseconds as a long; divide by 1000 for seconds, so 90000 gives 90 s.
             */
            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }

            public String getIsSelected() {
                return isSelected;
            }

            public void setIsSelected(String isSelected) {
                this.isSelected = isSelected;
            }

            public int getAnswerCount() {
                return answerCount;
            }

            public void setAnswerCount(int answerCount) {
                this.answerCount = answerCount;
            }

            public ArrayList<String> getPicturesList() {
                return picturesList;
            }

            public void setPicturesList(ArrayList<String> picturesList) {
                this.picturesList = picturesList;
            }

            public List<AnswerListBean> getAnswerList() {
                return answerList;
            }

            public void setAnswerList(List<AnswerListBean> answerList) {
                this.answerList = answerList;
            }
        }
    }
}
