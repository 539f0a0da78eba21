/*
 * Holds a request for the provinces and their cities: four login texts and a long time, all set
 * through setters. time stays 0 and each text stays null until its setter is called.
 */
package com.telletra.app.bean.request;

/**
 * Request for the provinces and their cities.
 */
public class GetProvinceAndCityRequestBean {

    private String mobile;
    private String source;
    private String token;
    private String sign;
    private long time;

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
}
