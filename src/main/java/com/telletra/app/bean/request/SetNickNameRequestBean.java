/*
 * Holds the four login fields and the new nickname. Each field has only a setter, so the caller
 * must set every one, and a field left unset stays null.
 */
package com.telletra.app.bean.request;

/**
 * Request that changes the nickname.
 */
public class SetNickNameRequestBean {

    private String mobile;
    private String source;
    private String sign;
    private String token;
    private String nickName;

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

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
