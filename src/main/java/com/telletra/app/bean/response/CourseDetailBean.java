/*
 * Holds a reply with the details of one classroom: the outer object keeps the status fields and
 * ResponseBean keeps its picture, teacher, date, begin and end times and state. It is a plain
 * holder with no checks between fields. Its field names are calssDate, begintime and endtime, not
 * the classDate, beginTime and endTime of ClassRoomBean, so moving values between the two has to
 * go field by field.
 */
package com.telletra.app.bean.response;

/**
 * Reply with the details of a classroom.
 */
public class CourseDetailBean {

    /**
     * Null until set; nothing in the class fills it.
     */
    private ResponseBean response;
    /**
     * Text, so a success check compares strings.
     */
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

        private String picture;
        private String teacher;
        /**
         * Date and times are kept as the text received and are not parsed here.
         */
        private String calssDate;
        private String begintime;
        private String endtime;
        /**
         * An int that reads 0 when never set.
         */
        private int state;

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getTeacher() {
            return teacher;
        }

        public void setTeacher(String teacher) {
            this.teacher = teacher;
        }

        public String getCalssDate() {
            return calssDate;
        }

        public void setCalssDate(String calssDate) {
            this.calssDate = calssDate;
        }

        public String getBegintime() {
            return begintime;
        }

        public void setBegintime(String begintime) {
            this.begintime = begintime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
