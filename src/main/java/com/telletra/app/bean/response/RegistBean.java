/*
 * Reply of a registration, built on the same envelope of response, isSuccess, errorMessage and
 * code as the other replies, with the new user's profile nested in ResponseBean. Callers check
 * code against "100000" before reading the profile, because response stays null whenever the reply
 * carries none.
 */
package com.telletra.app.bean.response;

/**
 * Reply of registering a user.
 */
public class RegistBean {

    private ResponseBean response;
    private String isSuccess;
    private String errorMessage;
    /**
     * The reply code as text; "100000" means the call succeeded.
     */
    private String code;

    public ResponseBean getResponse() {
        return response;
    }

    public void setResponse(ResponseBean response) {
        this.response = response;
    }

    public String getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * The new user; token is sent with every later call.
     */
    public static class ResponseBean {

        /**
         * Nothing here checks the token, so a reply that leaves it out gives null rather than an
         * error.
         */
        private String token;
        private int userId;
        /**
         * userType is a plain int code; its values come from the server and are not interpreted in
         * this class.
         */
        private int userType;
        /**
         * ishaveclass is an int, not a boolean, so it is compared by value; a missing field reads
         * as 0.
         */
        private int ishaveclass;
        /**
         * Location and school come as id and name pairs: provinceId with provinceName, cityId with
         * cityName, and schoolId with highSchool. An absent id reads 0 while its name reads null.
         */
        private int provinceId;
        private String provinceName;
        private int cityId;
        private String cityName;
        private int schoolId;
        private String highSchool;
        /**
         * name is kept as sent, with no trimming or check.
         */
        private String name;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public int getIshaveclass() {
            return ishaveclass;
        }

        public void setIshaveclass(int ishaveclass) {
            this.ishaveclass = ishaveclass;
        }

        public int getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(int provinceId) {
            this.provinceId = provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public String getHighSchool() {
            return highSchool;
        }

        public void setHighSchool(String highSchool) {
            this.highSchool = highSchool;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
