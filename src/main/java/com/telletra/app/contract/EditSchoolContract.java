/*
 * Drives editing of school details. The presenter loads provinces or cities, loads the schools of
 * a city, and submits the chosen province, city, school and class. The view gets a success/failure
 * pair for each of those three steps.
 */
package com.telletra.app.contract;

import com.telletra.app.base.BasePresenter;
import com.telletra.app.base.BaseView;
import com.telletra.app.bean.response.DistrictBean;
import com.telletra.app.bean.response.FillMessageBean;
import com.telletra.app.bean.response.SchoolBean;

public interface EditSchoolContract {
    /**
     * accessSuccess receives back the ids and names that were submitted, so the view can show the
     * saved choice without another request.
     */
    interface View extends BaseView{

        //成功分发修改填写资料
        void accessSuccess(FillMessageBean fillMessageBean,int provinceId,String province,int cityId,String city,int schoolId,String school,String grade);

        //失败分发修改填写资料
        void accessFailed();

        //成功获得区域
        void getProvinceAndCitySuccess(DistrictBean districtBean,boolean isProvince);

        //失败获得区域
        void getProvinceAndCityFailed();

        //成功获得学校
        void getAllSchoolByCityIdSuccess(SchoolBean districtBean);

        //失败获得学校
        void getAllSchoolByCityIdFailed();
    }

    /**
     * The isProvince flag comes back in getProvinceAndCitySuccess, letting one callback fill
     * either list; getAllSchoolByCityId needs a city id, so a city is chosen first.
     */
    interface Presenter extends BasePresenter<EditSchoolContract.View>{

        /**
         * 获得区域（省或市）
             *@param isProvince true表示请求的是省份，false为城市
         */
        void getProvinceAndCity(boolean isProvince);

        /**
         * 跟根据城市id拿该城市的学校
         * @param cityId 城市id
         */
        void getAllSchoolByCityId(int cityId);

        /**
         * 完善个人信息
         */
        void submitFillMessageMethod(int provinceId, String provinceName, int cityId, String cityName, int schoolId, String schoolNames, String className);

    }

}
