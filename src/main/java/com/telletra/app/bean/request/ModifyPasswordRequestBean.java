/*
 * Holds a password change with the four login fields and both passwords. The setters only assign,
 * so the caller must hash each password to MD5 before passing it in, and must set token, sign,
 * source and mobile itself because no base data is filled here.
 */
package com.telletra.app.bean.request;

/**
 * Request that changes the password; both passwords are sent as MD5.
 */
public class ModifyPasswordRequestBean {

    private String mobile;
    private String source;
    private String sign;
    private String token;
    private String oldPassword;
    private String newPassword;
    private String isEncrypt;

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

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setIsEncrypt(String isEncrypt) {
        this.isEncrypt = isEncrypt;
    }
}
