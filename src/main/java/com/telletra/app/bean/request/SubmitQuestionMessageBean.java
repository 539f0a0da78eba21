package com.telletra.app.bean.request;

/**
 * Request that hands in the answers of a test paper; paper is the answers as JSON, time the seconds taken.
 */
public class SubmitQuestionMessageBean {

    private String mobile;
    private String source;
    private String sign;
    private String token;
    private int paperId;
    private String paper;
    private int time;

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

    public void setPaper(String paper) {
        this.paper = paper;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
