/*
 * Holds a request for a page of class questions. Callers set each field through its own setter.
 * The class has no getters, so code outside it can read the private values only through
 * reflection.
 */
package com.telletra.app.bean.request;

/**
 * Request for a page of questions about classes (also the user's own questions).
 */
public class AfterCourseQuestionListRequestBean {

    private String mobile;
    /**
     * pageNum, state, type, classroomId, subjectId and isOwns are ints, so each stays 0 until its
     * setter is called.
     */
    private int pageNum;
    private String sign;
    private String source;
    private String token;
    private int state;
    private int type;
    private int classroomId;
    private int subjectId;
    private int isOwns;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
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

    public void setState(int state) {
        this.state = state;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setClassroomId(int classroomId) {
        this.classroomId = classroomId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setIsOwns(int isOwns) {
        this.isOwns = isOwns;
    }
}
