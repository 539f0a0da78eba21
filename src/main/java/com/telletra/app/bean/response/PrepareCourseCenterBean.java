/*
 * Holds one page of classrooms that have preview material: the status fields wrap a response
 * object whose data list holds one entry per classroom. Each entry gives the classroom id, name,
 * teacher, subject, picture, date, start and end time, and the address of the preview document.
 * Accessors store and return values directly; dates and times stay as text, so any ordering or
 * time arithmetic has to parse them first.
 */
package com.telletra.app.bean.response;

import java.util.List;

/**
 * Reply with a page of classrooms that have preview material.
 */
public class PrepareCourseCenterBean {

    /**
     * Two null checks come before the list: one on getResponse() and one on getData().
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

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One classroom; pdfurl is its preview material.
         */
        public static class DataBean {

            /**
             * The only numeric field of an entry; when absent it reads as 0.
             */
            private int classroomId;
            private String name;
            private String teacher;
            private String subjectName;
            /**
             * Held as text; this class does not load or check it.
             */
            private String picture;
            /**
             * Date, start and end are three separate strings; nothing checks that beginTime comes
             * before endTime, and as text "9:00" sorts after "10:00".
             */
            private String classDate;
            private String beginTime;
            private String endTime;
            /**
             * Null when not set, so callers that open the preview should check it before use.
             */
            private String pdfurl;

            public int getClassroomId() {
                return classroomId;
            }

            public void setClassroomId(int classroomId) {
                this.classroomId = classroomId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTeacher() {
                return teacher;
            }

            public void setTeacher(String teacher) {
                this.teacher = teacher;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }

            public String getPicture() {
                return picture;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public String getClassDate() {
                return classDate;
            }

            public void setClassDate(String classDate) {
                this.classDate = classDate;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public void setBeginTime(String beginTime) {
                this.beginTime = beginTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getPdfurl() {
                return pdfurl;
            }

            public void setPdfurl(String pdfurl) {
                this.pdfurl = pdfurl;
            }
        }
    }
}
