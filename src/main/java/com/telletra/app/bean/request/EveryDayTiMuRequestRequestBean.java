package com.telletra.app.bean.request;

/**
 * Request that hands in the answer to a daily question; dayquestion is the answer as JSON.
 */
public class EveryDayTiMuRequestRequestBean {

    private String mobile;
    private String sign;
    private String source;
    private String token;
    private String dayquestion;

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

    public void setDayquestion(String dayquestion) {
        this.dayquestion = dayquestion;
    }
}
