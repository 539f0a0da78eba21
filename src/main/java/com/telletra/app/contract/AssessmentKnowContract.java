/*
 * Loads a test's details: getQuesitonMethod takes an id, and the view receives an
 * AssessmentKnowBean on success or a bare failure call.
 */
package com.telletra.app.contract;

import com.telletra.app.base.BasePresenter;
import com.telletra.app.base.BaseView;
import com.telletra.app.bean.response.AssessmentKnowBean;

public interface AssessmentKnowContract {

    interface View extends BaseView {

        //成功分发测试详情
        void accessSuccess(AssessmentKnowBean assessmentKnowBean);

        //失败分发测试详情
        void accessFailed();
    }

    interface Presenter extends BasePresenter<AssessmentKnowContract.View> {

        /**
         * 获取测试详情
         *
         * @param questionId 问卷Id
         */
        void getQuesitonMethod(int questionId);
    }

}
