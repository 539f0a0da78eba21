/*
 * Declares the view and presenter pair for filling in registration details: the presenter loads
 * provinces and cities, loads one city's schools by its id and submits the registration, and each
 * step reports back through a success callback with a response bean or a failure callback that
 * carries no arguments.
 */
package com.telletra.app.contract;

import com.telletra.app.base.BasePresenter;
import com.telletra.app.base.BaseView;
import com.telletra.app.bean.response.DistrictBean;
import com.telletra.app.bean.response.RegistBean;
import com.telletra.app.bean.response.SchoolBean;

/**
 * 填写信息
 */
public interface FillMessageContract {

    interface View extends BaseView {

        void getProvinceAndCitySuccess(DistrictBean districtBean);

        void getProvinceAndCityFailed();

        void getAllSchoolByCityIdSuccess(SchoolBean schoolBean);

        void getAllSchoolByCityIdFailed();

        void accessRegistSuccess(RegistBean registBean);

        void accessRegistCodeFailed();

    }

    interface Presenter extends BasePresenter<View> {

        void getProvinceAndCity();

        void getAllSchoolByCityId(int cityId);

        /**
         * Ids and display names for province, city and school go in as separate arguments, so
         * callers must keep each id in step with its name.
         */
        void registMethod(String phoneNum, String password,
                          String smsCode, String nickName, int provinceId,
                          String provinceName, int cityId, String cityName,
                          int schoolId, String schoolName, String name);

    }
}
