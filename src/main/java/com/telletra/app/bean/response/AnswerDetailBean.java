/*
 * Holds a reply that carries one question, its page of answers and a share link. The outer object
 * keeps the status fields, ResponseBean keeps the question and its state, and ProblemBean keeps
 * the question's own fields plus an answerList of AnswerListBean. Callers read down the chain
 * response, problem, answerList, and any link is null when it was never set, so each step needs a
 * null check. Nothing here computes or checks a value: every getter returns the stored field and
 * every setter overwrites it.
 */
package com.telletra.app.bean.response;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply with a question and a page of its answers.
 */
public class AnswerDetailBean {

    /**
     * Null until set, since nothing in the class fills it, so code or isSuccess should be looked
     * at before reading into it.
     */
    private ResponseBean response;
    /**
     * Kept as text, not a boolean, so a check must compare strings; it is stored apart from code
     * and nothing here keeps the two in step.
     */
    private String isSuccess;
    /**
     * Only text: nothing in this class reads or interprets it.
     */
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
     * state 2: the asker deleted the question; 3: it was deleted after reports. shareurl is the page
     * a share links to.
     */
    public static class ResponseBean {

        /**
         * Null until set; read it together with state, because the two are kept independently and
         * neither is derived from the other.
         */
        private ProblemBean problem;
        /**
         * An int, so it reads 0 when never set, a value distinct from the 2 and 3 that mark
         * deletion.
         */
        private int state;
        private String shareurl;

        public ProblemBean getProblem() {
            return problem;
        }

        public void setProblem(ProblemBean problem) {
            this.problem = problem;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getShareurl() {
            return shareurl;
        }

        public void setShareurl(String shareurl) {
            this.shareurl = shareurl;
        }

        /**
         * The question. isCollection is 1 when the user collected it, collectionId then names the
         * collection; a type 1 question shows classroomName as its source.
         */
        public static class ProblemBean {

            /**
             * Ids are ints and read 0 when absent, so 0 can't be told apart from a missing id.
             */
            private int problemId;
            private int userId;
            private String nickName;
            private String picture;
            /**
             * Time in ms since 1970.
             */
            private long createTime;
            private String content;
            /**
             * Reads 0 when never set, which is not type 1, so such a question gets no classroom
             * source.
             */
            private int type;
            private int classroomId;
            private String classroomName;
            private int subjectId;
            private String subjectName;
            /**
             * Both collection fields read 0 when never set, which is the same as not collected.
             */
            private int collectionId;
            private int isCollection;
            /**
             * Declared as ArrayList, so the setter needs an ArrayList, and the getter returns this
             * same list, so changes made through it change this bean.
             */
            private ArrayList<String> picturesList;
            /**
             * The getter returns the stored list itself: null when never set and an empty list
             * when set empty, so callers must treat both cases.
             */
            private List<AnswerListBean> answerList;

            public int getProblemId() {
                return problemId;
            }

            public void setProblemId(int problemId) {
                this.problemId = problemId;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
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

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getClassroomId() {
                return classroomId;
            }

            public void setClassroomId(int classroomId) {
                this.classroomId = classroomId;
            }

            public String getClassroomName() {
                return classroomName;
            }

            public void setClassroomName(String classroomName) {
                this.classroomName = classroomName;
            }

            public int getSubjectId() {
                return subjectId;
            }

            public void setSubjectId(int subjectId) {
                this.subjectId = subjectId;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }

            public int getCollectionId() {
                return collectionId;
            }

            public void setCollectionId(int collectionId) {
                this.collectionId = collectionId;
            }

            public int getIsCollection() {
                return isCollection;
            }

            public void setIsCollection(int isCollection) {
                this.isCollection = isCollection;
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
