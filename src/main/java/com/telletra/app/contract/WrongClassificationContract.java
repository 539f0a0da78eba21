/*
 * Declares the view and presenter pair for paged Wrong lists by kind id and type, a newest list
 * and a classification list. The view has three result pairs, each echoing the page index, while
 * the presenter has two request methods, so results cannot be matched to requests by name alone.
 */
package com.telletra.app.contract;

import com.telletra.app.base.BasePresenter;
import com.telletra.app.base.BaseView;
import com.telletra.app.bean.response.ClassificationBean;
import com.telletra.app.bean.response.WrongNewestBean;

public interface WrongClassificationContract {

    interface View extends BaseView {

        void getNewestListDataSuccess(WrongNewestBean itemBean, int pageIndex);

        void getNewestListDataFail(int pageIndex);

        void getTestDataSuccess(ClassificationBean itemBean, int pageIndex);

        void getTestDataFail(int pageIndex);

        void getAfterCourseTestDataSuccess(ClassificationBean itemBean, int pageIndex);

        void getAfterCourseTestDataFail(int pageIndex);

    }

    interface Presenter extends BasePresenter<View> {

        void getNewestListData(int kindId, int type, int pageIndex);

        void getClassificationData(int kindId, int type, int pageIndex);

    }
}
