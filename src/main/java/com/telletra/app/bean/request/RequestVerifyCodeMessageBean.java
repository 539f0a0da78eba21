package com.telletra.app.bean.request;

/**
 * Request for an SMS verification code; flag tells what the code is for.
 */
public class RequestVerifyCodeMessageBean {

    private String phone;
    private String sign;
    private String source;
    private String flag;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
