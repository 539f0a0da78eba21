/*
 * Holds the home screen reply: the usual isSuccess / errorMessage / code envelope around a
 * ResponseBean that carries two daily QuestionBean entries, a ClassRoomBean and several int
 * counters and flags. Fields are only stored and returned, and both classes implement
 * Serializable.
 */
package com.telletra.app.bean.response;

import java.io.Serializable;

/**
 * 首页的实体类
 */
public class HomeDataBean implements Serializable {

    /**
     * Same envelope shape as the other response beans, with isSuccess and code held as Strings.
     */
    private ResponseBean response;
    private String isSuccess;
    private String errorMessage;
    private String code;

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

    public ResponseBean getResponse() {
        return response;
    }

    public void setResponse(ResponseBean response) {
        this.response = response;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public static class ResponseBean implements Serializable {

        /**
         * One of two QuestionBean fields; the other, mathtestQuestionsDay, is declared further
         * down among the accessors. Either is null when the reply leaves it out.
         */
        private QuestionBean physicstestQuestionsDay;

        /**
         * 正在上课的课堂数量
         */
        private int classingcount;

        public int getClassingcount() {
            return classingcount;
        }

        public void setClassingcount(int classingcount) {
            this.classingcount = classingcount;
        }

        /**
         * 题库答疑老师是否回复
         */
        private int classanswercount;


        public int getClassanswercount() {
            return classanswercount;
        }

        public void setClassanswercount(int classanswercount) {
            this.classanswercount = classanswercount;
        }

        /**
         * Declared between accessors like the counters above; null when the reply has no
         * classRoom.
         */
        private ClassRoomBean classRoom;

        public ClassRoomBean getClassRoom() {
            return classRoom;
        }

        public void setClassRoom(ClassRoomBean classRoom) {
            this.classRoom = classRoom;
        }

        private QuestionBean mathtestQuestionsDay;
        /**
         * These three ints stay 0 when the reply omits them, so a sent 0 cannot be told apart from
         * a missing value.
         */
        private int livecount;
        private int classprecount;
        /**
         * ishaveclass is an int rather than a boolean, so checks on it compare numbers.
         */
        private int ishaveclass;

        public QuestionBean getPhysicstestQuestionsDay() {
            return physicstestQuestionsDay;
        }

        public void setPhysicstestQuestionsDay(QuestionBean physicstestQuestionsDay) {
            this.physicstestQuestionsDay = physicstestQuestionsDay;
        }

        public QuestionBean getMathtestQuestionsDay() {
            return mathtestQuestionsDay;
        }

        public void setMathtestQuestionsDay(QuestionBean mathtestQuestionsDay) {
            this.mathtestQuestionsDay = mathtestQuestionsDay;
        }

        public int getLivecount() {
            return livecount;
        }

        public void setLivecount(int livecount) {
            this.livecount = livecount;
        }

        public int getClassprecount() {
            return classprecount;
        }

        public void setClassprecount(int classprecount) {
            this.classprecount = classprecount;
        }

        public int getIshaveclass() {
            return ishaveclass;
        }

        public void setIshaveclass(int ishaveclass) {
            this.ishaveclass = ishaveclass;
        }
    }
}
