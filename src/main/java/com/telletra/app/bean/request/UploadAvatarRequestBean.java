/*
 * Holds only the four login fields that go with an avatar upload. The image itself is not part of
 * this class, and the caller sets each field.
 */
package com.telletra.app.bean.request;

/**
 * Request part that goes with an uploaded avatar.
 */
public class UploadAvatarRequestBean {

    private String mobile;
    private String source;
    private String sign;
    private String token;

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
}
