/*
 * Declares the view and presenter pair for loading wrong questions by subject id, question type
 * and page index; unlike the other paged contracts here, its callbacks carry no page index.
 */
package com.telletra.app.contract;

import com.telletra.app.base.BasePresenter;
import com.telletra.app.base.BaseView;
import com.telletra.app.bean.response.WrongQuestionBean;

public interface WrongQuestionContract {

    interface View extends BaseView {

        void accessWrongQuestionSuccess(WrongQuestionBean wrongQuestionBean);

        void accessWrongQuestionFailed();

    }

    interface Presenter extends BasePresenter<View> {

        void getWrongQuestionMethod(int subjectId, int quesType, int pageIndex);

    }
}
