/*
 * Holds the four login fields and the classroom id for one classroom lookup. classroomId is kept
 * as a String here, whereas the question and answer requests in this package take it as an int.
 */
package com.telletra.app.bean.request;

/**
 * Request for the details of a classroom.
 */
public class RequestClassRoomMessageBean {

    private String mobile;
    private String sign;
    private String source;
    private String token;
    private String classroomId;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setClassroomId(String classroomId) {
        this.classroomId = classroomId;
    }
}
