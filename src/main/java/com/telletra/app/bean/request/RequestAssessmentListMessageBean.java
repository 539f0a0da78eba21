/*
 * Carries the four login fields plus a page number and the school, subject and type filters for
 * one page of test papers. Each value comes in through its own setter and none is read back here;
 * an int left unset is sent as 0.
 */
package com.telletra.app.bean.request;

/**
 * Request for a page of test papers.
 */
public class RequestAssessmentListMessageBean {

    private String mobile;
    private String source;
    private String sign;
    private String token;
    private int pageNum;
    private int schoolId;
    private int subjectId;
    private int type;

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

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
