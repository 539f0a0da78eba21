/*
 * The Presenter here declares no methods beyond BasePresenter; the view receives a
 * CourseDetailBean on success or a bare failure call.
 */
package com.telletra.app.contract;

import com.telletra.app.base.BasePresenter;
import com.telletra.app.base.BaseView;
import com.telletra.app.bean.response.CourseDetailBean;

/**
 * 描述: 得到课程详情Contract
 */
public interface CourseDetailContract {

    interface Presenter extends BasePresenter<View> {

    }

    interface View extends BaseView {

        //展示数据成功
        void showCourseDetailData(CourseDetailBean detailBean);

        //展示数据失败
        void failCourseDetailData();
    }

}
