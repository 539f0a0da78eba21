/*
 * Holds one sign-in: mobile, password, the isEncrypt flag, sign and source, with no token field.
 * setPassword stores the value as given, so the caller applies MD5 first; sourcetype is an int
 * kept apart from the text source.
 */
package com.telletra.app.bean.request;

/**
 * Request to sign in; the password is sent as MD5.
 */
public class RequestLoginMessageBean {

    private String mobile;
    private String password;
    private String sign;
    private String source;
    private String isEncrypt;
    private int sourcetype;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setIsEncrypt(String isEncrypt) {
        this.isEncrypt = isEncrypt;
    }

    public void setSourcetype(int sourcetype) {
        this.sourcetype = sourcetype;
    }
}
