package com.telletra.app.bean.response;

import java.util.List;

/**
 * Reply with a page of the user's classrooms.
 */
public class CourseBean {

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
     * livedata holds the classrooms being taught now; data is the page of classrooms;
     * ishaveclass is 0 while the user has added no course.
     */
    public static class ResponseBean {

        private int ishaveclass;
        private List<ClassRoomBean> livedata;
        private List<ClassRoomBean> data;

        public int getIshaveclass() {
            return ishaveclass;
        }

        public void setIshaveclass(int ishaveclass) {
            this.ishaveclass = ishaveclass;
        }

        public List<ClassRoomBean> getLivedata() {
            return livedata;
        }

        public void setLivedata(List<ClassRoomBean> livedata) {
            this.livedata = livedata;
        }

        public List<ClassRoomBean> getData() {
            return data;
        }

        public void setData(List<ClassRoomBean> data) {
            this.data = data;
        }
    }
}
