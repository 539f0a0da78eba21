/*
 * Holds a feedback request made of five texts set through setters. Any text that is never set
 * stays null. With no getters, the values are read only through reflection.
 */
package com.telletra.app.bean.request;

/**
 * Request that sends feedback.
 */
public class FeedBackRequestBean {

    private String mobile;
    private String source;
    private String sign;
    private String token;
    private String content;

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

    public void setContent(String content) {
        this.content = content;
    }
}
