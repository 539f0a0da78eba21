/*
 * Carries a new account: mobile, password with its isEncrypt flag, SMS code, nickname, name, and a
 * province, city and school. The setters only assign and run no checks, so the caller must hash
 * the password and keep the place fields consistent.
 */
package com.telletra.app.bean.request;

/**
 * Request to register a user with an SMS code; the password is sent as MD5.
 */
public class RequestRegistMessageBean {

    private String mobile;
    private String source;
    private String sign;
    private String password;
    private String isEncrypt;
    private String code;
    private String nickname;
    /**
     * Each place comes as an id and a name set through separate setters, and nothing here ties
     * them together; a caller that changes provinceId must also set provinceName, and the same
     * holds for city and school.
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

    public void setPassword(String password) {
        this.password = password;
    }

    public void setIsEncrypt(String isEncrypt) {
        this.isEncrypt = isEncrypt;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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
