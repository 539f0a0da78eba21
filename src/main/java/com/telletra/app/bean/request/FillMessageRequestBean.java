/*
 * Holds a profile-change request: the login texts, an id and a name for each of province, city and
 * school, and the user's name. Each value is set by its own setter, and nothing checks that an id
 * matches its name.
 */
package com.telletra.app.bean.request;

/**
 * Request that changes the user's province, city, school and name.
 */
public class FillMessageRequestBean {

    private String mobile;
    private String source;
    private String sign;
    private String token;
    /**
     * An id left unset stays 0 and a name left unset stays null, since these fields have no
     * initialisers.
     */
    private int provinceId;
    private String provinceName;
    private int cityId;
    private String cityName;
    private int schoolId;
    private String schoolName;
    private String name;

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

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setName(String name) {
        this.name = name;
    }
}
