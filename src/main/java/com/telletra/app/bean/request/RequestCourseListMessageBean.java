/*
 * Holds the four login fields with a page number and a state filter for the classroom list.
 * pageNum and state are both Strings, so the caller turns a page number into text before calling
 * setPageNum.
 */
package com.telletra.app.bean.request;

/**
 * Request for a page of the user's classrooms.
 */
public class RequestCourseListMessageBean {

    private String mobile;
    private String pageNum;
    private String sign;
    private String source;
    private String state;
    private String token;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
