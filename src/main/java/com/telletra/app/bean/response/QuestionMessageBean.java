/*
 * Parameters of a question request, filled in through setters only; the class has no getters and
 * no checks, so any value, including null strings and zero ids, is kept exactly as given.
 */
package com.telletra.app.bean.response;

/**
 * Request for the questions of a test paper or of a classroom's after-class test.
 */
public class QuestionMessageBean {

    private String mobile;
    private String source;
    private String sign;
    private String token;
    /**
     * Both ids are primitive ints, so an id that is never set stays 0; which of paperId or
     * classroomId applies is not decided in this class.
     */
    private int paperId;
    private String flag;
    private int classroomId;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setPaperId(int paperId) {
        this.paperId = paperId;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setClassroomId(int classroomId) {
        this.classroomId = classroomId;
    }
}
