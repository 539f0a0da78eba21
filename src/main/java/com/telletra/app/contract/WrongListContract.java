/*
 * Declares the view and presenter pair for loading the wrong list, which takes no arguments and
 * ends in a WrongListBean or a failure callback.
 */
package com.telletra.app.contract;

import com.telletra.app.base.BasePresenter;
import com.telletra.app.base.BaseView;
import com.telletra.app.bean.response.WrongListBean;

public interface WrongListContract {

    interface View extends BaseView {

        void getWrongListDataSuccess(WrongListBean itemBean);

        void getWrongListDataFail();

    }

    interface Presenter extends BasePresenter<View> {

        void getWrongListData();

    }
}
