/*
 * Holds a request for a test-paper report: four login texts and the paperId. paperId stays 0 if
 * setPaperId is never called. Only setters exist, so the fields are read only through reflection.
 */
package com.telletra.app.bean.request;

/**
 * Request for the report of a handed-in test paper.
 */
public class AssessmentResultBean {

    private String mobile;
    private String source;
    private String sign;
    private String token;
    private int paperId;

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
}
