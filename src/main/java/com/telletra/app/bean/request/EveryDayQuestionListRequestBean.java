/*
 * Holds a request for one page of daily questions. The caller fills the login texts, the page and
 * the subject through setters, because this class has no setBaseData like BaseRequestBean.
 */
package com.telletra.app.bean.request;

/**
 * Request for a page of daily questions of a subject.
 */
public class EveryDayQuestionListRequestBean {

    private String mobile;
    /**
     * pageNum and subjectId are ints, so they stay 0 when unset.
     */
    private int pageNum;
    private String sign;
    private String source;
    private String token;
    private int subjectId;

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

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }
}
