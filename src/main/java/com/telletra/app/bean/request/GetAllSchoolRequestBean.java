/*
 * Holds a request for the schools of a city. Besides the login texts, it carries a long time and
 * the int cityId. Both stay 0 until set, and nothing in the class fills time for the caller.
 */
package com.telletra.app.bean.request;

/**
 * Request for the schools of a city.
 */
public class GetAllSchoolRequestBean {

    private String mobile;
    private String source;
    private String token;
    private String sign;
    private long time;
    private int cityId;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }
}
