/*
 * Declares the view and presenter pair for answering TiKu questions in two flows: the first
 * submits an answer with a question number and fetches analysis, while the after-course flow loads
 * question data by id, submits answers and fetches analysis. Both flows share TiKuSubmitBean and
 * AssessmentKnowBean as result types.
 */
package com.telletra.app.contract;

import com.telletra.app.base.BasePresenter;
import com.telletra.app.base.BaseView;
import com.telletra.app.bean.response.AssessmentKnowBean;
import com.telletra.app.bean.response.TiKuSubmitBean;

public interface TiKuContract {

    interface View extends BaseView {

        void accessSuccess(TiKuSubmitBean tiKuSubmitBean);

        void accessFailed();

        void accessAnalysisSuccess(AssessmentKnowBean assessmentKnowBean);

        void accessAnalysisFailed();

        void getAfterCourseDataSuccess(AssessmentKnowBean assessmentKnowBean);

        void getAfterCourseDataSuccessFail();

        void submitAfterCourseTikuSuccess(TiKuSubmitBean tiKuSubmitBean);

        void submitAfterCourseTikuFail();

        void getAfterCourseAnalysisDataSuccess(AssessmentKnowBean assessmentKnowBean);

        void getAfterCoursetAnalysisDataSuccessFail();

    }

    interface Presenter extends BasePresenter<View> {

        /**
         * Only this submit passes a question number; submitAfterCourseTikuMethod sends just the id
         * and answer.
         */
        void submitTikuMethod(int questionId,String answer,int questionNo);

        void getAnalysisMethod(int questionId);

        void getAfterCourseTiMuData(int id);

        void submitAfterCourseTikuMethod(int questionId,String answer);

        void getAfterCourseAnalysisData(int questionId);

    }
}
