/*
 * Declares the view and presenter pair for the course list, looking up a course by code and adding
 * a course. Course data comes back through first and third result pairs that carry the page index,
 * while lookup and add each end in a bean or a failure callback.
 */
package com.telletra.app.contract;

import com.telletra.app.base.BasePresenter;
import com.telletra.app.base.BaseView;
import com.telletra.app.bean.response.AddCourseBean;
import com.telletra.app.bean.response.CourseBean;
import com.telletra.app.bean.response.CourseTitleListBean;

/**
 * 我的课程
 */
public interface MyCourseContract {

    interface View extends BaseView {

        void showFirstCourseData(CourseBean courseBean, int pageIndex);

        void showThirdCourseData(CourseBean courseBean, int pageIndex);

        void failFirstCourseData(int pageIndex);

        void failThirdCourseData(int pageIndex);

        void getCourseByCodeDataSuccess(CourseTitleListBean itemBean, String itemIcon);

        void getCourseByCodeDataFail();

        void addCourseSuccess(AddCourseBean itemBean);

        void addCourseFail();

    }

    interface Presenter extends BasePresenter<View> {

        void getCourseData(String studentId, int orderType, String sort, String token);

        /**
         * Arguments run code, studentId, token here, unlike StudyContract's getCourseByCode, which
         * takes the code last.
         */
        void getCourseByCode(String code, String studentId, String token);

        void addCourse(String code, String studentId, String token);

    }
}
