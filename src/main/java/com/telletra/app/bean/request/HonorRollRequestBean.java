/*
 * Carries one honour-roll page query: the four login fields plus pageNum and paperId, each set
 * only through its own setter. Nothing here fills defaults, so an unset string stays null and an
 * unset int stays 0.
 */
package com.telletra.app.bean.request;

/**
 * Request for a page of the honour roll of a test paper.
 */
public class HonorRollRequestBean {

    private String mobile;
    private String source;
    private String sign;
    private String token;
    private int pageNum;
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

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPaperId(int paperId) {
        this.paperId = paperId;
    }
}
