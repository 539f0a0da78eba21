/*
 * Requests a test report: getDaTiBaoGaoDatamethod takes a paper id, and the view gets a
 * DaTiBaoGaoBean on success or a bare failure call.
 */
package com.telletra.app.contract;

import com.telletra.app.base.BasePresenter;
import com.telletra.app.base.BaseView;
import com.telletra.app.bean.response.DaTiBaoGaoBean;

public interface DaTiBaoGaoContract {

    interface View extends BaseView{

        //成功分发接口
        void accessSuccess(DaTiBaoGaoBean daTiBaoGaoBean);

        //失败分发接口
        void accessFailed();
    }

    interface Presenter extends BasePresenter<DaTiBaoGaoContract.View>{

        /**
         * 获取测试详情与分析
         *
         * @param paperId 上一个页面获得的 id
         */
        void getDaTiBaoGaoDatamethod(int paperId);
    }

}
