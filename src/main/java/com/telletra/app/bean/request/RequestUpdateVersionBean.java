package com.telletra.app.bean.request;

/**
 * Request for the latest app version; code and name are the installed version.
 */
public class RequestUpdateVersionBean {

    private String code;
    private String sign;
    private String source;
    private String name;
    private int type;

    public void setCode(String code) {
        this.code = code;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }
}
