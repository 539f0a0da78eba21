/*
 * Answers the daily question: submitTiKuEveryDay sends the question id, an openId and the answer,
 * all as Strings, and the view gets an EverydayTiMuBean on success or a bare failure call.
 */
package com.telletra.app.contract;

import com.telletra.app.base.BasePresenter;
import com.telletra.app.base.BaseView;
import com.telletra.app.bean.response.EverydayTiMuBean;

public interface EverydayTiMuContract {

    interface View extends BaseView{

        //成功分发接口
        void submitTiKuEveryDaySuccess(EverydayTiMuBean tiKuSubmitBean);

        //失败分发接口
        void submitTiKuEveryDayFail();

    }

    interface Presenter extends BasePresenter<EverydayTiMuContract.View>{

        /**
         * 提交每日一题答案
         *
         * @param id       题目ID
         * @param openId   openID
         * @param answer   答案
         */
        void submitTiKuEveryDay(String id, String openId, String answer);

    }

}
