/*
 * Submits answers two ways: submitTikuMethod sends a question id, an answer string and a type, and
 * submitAfterCourseTikuMethod sends a wrong-question id with an answer string; the view has two
 * success/failure pairs, both returning TiKuSubmitBean.
 */
package com.telletra.app.contract;

import com.telletra.app.base.BasePresenter;
import com.telletra.app.base.BaseView;
import com.telletra.app.bean.response.TiKuSubmitBean;

public interface DaTiCardContract {

    interface View extends BaseView{

        //成功分发接口
        void accessSuccess(TiKuSubmitBean tiKuSubmitBean);

        //失败分发接口
        void accessFailed();

        //成功提交课后答疑答案
        void submitAfterCourseTikuSuccess(TiKuSubmitBean body);

        //失败提交课后答疑答案
        void submitAfterCourseTikuFail();
    }

    /**
     * Both calls take the answers as one String, so any encoding of several answers is built by
     * the caller.
     */
    interface Presenter extends BasePresenter<DaTiCardContract.View>{

        /**
         * 提交题库答案
         *
         * @param questionId 问卷Id
         * @param answer     结果
         * @param type       题库类型  3:物理  4:数学
         */
        void submitTikuMethod(int questionId, String answer,int type);

        //提交答案（课后答疑）
        void submitAfterCourseTikuMethod(int wrongQuestionsId, String answers);
    }

}
