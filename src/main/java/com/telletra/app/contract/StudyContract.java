/*
 * Declares the view and presenter pair for the study home: load home data for a student and token,
 * look up and add a course by code, and set a PDF download by test id, each answered by a success
 * bean or a failure callback.
 */
package com.telletra.app.contract;

import com.telletra.app.base.BasePresenter;
import com.telletra.app.base.BaseView;
import com.telletra.app.bean.response.AddCourseBean;
import com.telletra.app.bean.response.CourseTitleListBean;
import com.telletra.app.bean.response.HomeDataBean;
import com.telletra.app.bean.response.SetDownloadPdfBean;

public interface StudyContract {

    interface View extends BaseView {

        void accessHomeDataSuccess(HomeDataBean homeDataBean);

        void accessHomeDataFailed();


        void getCourseByCodeDataSuccess(CourseTitleListBean courseTitleListBean, String courseCode);

        void getCourseByCodeDataFail();

        void addCourseSuccess(AddCourseBean addCourseBean);

        void addCourseFail();

        void setDownloadPdfSuccess(SetDownloadPdfBean setDownloadPdfBean);

        void setDownloadPdfFail();

    }

    interface Presenter extends BasePresenter<View> {

        void getHomeData(String studentId, String token);

        /**
         * Argument order is studentId, token, code, the reverse of MyCourseContract's
         * getCourseByCode; the success callback passes a string back along with the bean.
         */
        void getCourseByCode(String studentId, String token, String code);

        /**
         * Unlike MyCourseContract.addCourse, this takes a JSON string rather than a code.
         */
        void addCourse(String studentId, String token, String jsonStr);

        void setDownloadPdf(int testId);

    }
}
