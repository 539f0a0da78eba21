/*
 * Holds only the four login fields, each set by the caller; the request carries no filter or page
 * number of its own.
 */
package com.telletra.app.bean.request;

/**
 * Request for the subjects.
 */
public class SubjectListRequestBean {

    private String mobile;
    private String sign;
    private String source;
    private String token;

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
}
