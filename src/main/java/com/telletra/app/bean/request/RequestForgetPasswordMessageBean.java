/*
 * Carries a password reset: the mobile, the SMS code, the new password, the isEncrypt flag, sign
 * and source. It has no token field, and setNewPassword only assigns, so the caller must do the
 * MD5 step.
 */
package com.telletra.app.bean.request;

/**
 * Request that resets the password with an SMS code; the password is sent as MD5.
 */
public class RequestForgetPasswordMessageBean {

    private String mobile;
    private String newPassword;
    private String sign;
    private String isEncrypt;
    private String source;
    private String code;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setIsEncrypt(String isEncrypt) {
        this.isEncrypt = isEncrypt;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
