/*
 * Sends feedback: feedBackMethod takes the feedback text, and the view receives a FeedBackBean on
 * success or a bare failure call.
 */
package com.telletra.app.contract;

import com.telletra.app.base.BasePresenter;
import com.telletra.app.base.BaseView;
import com.telletra.app.bean.response.FeedBackBean;

public interface FeedBackContract {

    interface View extends BaseView{

        //成功分发反馈
        void accessSuccess(FeedBackBean feedBackBean);

        //失败分发反馈
        void accessFailed();

    }

    interface Presenter extends BasePresenter<FeedBackContract.View>{

        /**
         * 提交反馈
         *
         * @param content 反馈内容
         */
        void feedBackMethod(String content);
    }

}
