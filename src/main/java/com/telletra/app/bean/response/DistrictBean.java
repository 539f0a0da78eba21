/*
 * Holds a province-and-city reply as a two-level tree: the top object carries the status fields
 * and a list of provinces, and each province carries its id, name and a list of cities. Every
 * accessor reads or replaces one field directly, with no checks and no copies, so a caller walking
 * getResponse() and then getCities() gets the very lists stored here.
 */
package com.telletra.app.bean.response;

import java.util.List;

/**
 * Reply with the provinces and their cities.
 */
public class DistrictBean {

    /**
     * Null until set; a missing list and an empty list are different states, so code that iterates
     * it must handle both.
     */
    private List<ResponseBean> response;
    /**
     * Kept as text, not a boolean, so any test on it must compare strings.
     */
    private String isSuccess;
    private String errorMessage;
    /**
     * The reply code as text; "100000" means the call succeeded.
     */
    private String code;

    public List<ResponseBean> getResponse() {
        return response;
    }

    public void setResponse(List<ResponseBean> response) {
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

    public static class ResponseBean {

        /**
         * A primitive, so a province without an id reads as 0 rather than null.
         */
        private int provinceId;
        private String province;
        /**
         * Returned without copying, so adding to or clearing the list from outside changes this
         * province.
         */
        private List<CitiesBean> cities;

        public int getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(int provinceId) {
            this.provinceId = provinceId;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public List<CitiesBean> getCities() {
            return cities;
        }

        public void setCities(List<CitiesBean> cities) {
            this.cities = cities;
        }

        public static class CitiesBean {

            /**
             * Also a primitive that defaults to 0 when unset.
             */
            private int cityId;
            private String cityName;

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
        }
    }
}
