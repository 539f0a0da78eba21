/*
 * Declares the view and presenter pair for the paged question list, filtered by subject, question
 * type, content type and status with a page index and size; both callbacks get the page index
 * back.
 */
package com.telletra.app.contract;

import com.telletra.app.base.BasePresenter;
import com.telletra.app.base.BaseView;
import com.telletra.app.bean.response.AfterCourseQuestionBean;

public interface MyQuestionContract {

    interface View extends BaseView {

        void getMyQuestionListSuccess(AfterCourseQuestionBean quizBean, int pageIndex);

        void getMyQuestionListFailed(int pageIndex);

    }

    interface Presenter extends BasePresenter<View> {

        void getMyQuestionList(int subjectId,int questionType,int contentType,int status,int pageIndex,int pageSize);

    }
}
