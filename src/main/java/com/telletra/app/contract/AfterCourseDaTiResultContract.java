/*
 * Pairs a view and presenter: the presenter's one request takes a paper id, and the view gets
 * either a success callback with the result bean or a failure callback carrying nothing.
 */
package com.telletra.app.contract;

import com.telletra.app.base.BasePresenter;
import com.telletra.app.base.BaseView;
import com.telletra.app.bean.response.AfterCourseDaTiResultBean;

/**
 * 描述: 课后答疑结果contract
 */
public interface AfterCourseDaTiResultContract {

    interface View extends BaseView {

        //获取专属辅导答疑结果数据失败
        void getAfterCourseDaTiResultDataFail();

        //获取专属辅导答疑结果数据成功
        void getAfterCourseDaTiResultDataSuccess(AfterCourseDaTiResultBean body);
    }

    interface Presenter extends BasePresenter<AfterCourseDaTiResultContract.View> {

        //获取专属辅导答疑结果数据
        void getAfterCourseDaTiResultData(int paperId);
    }
}
