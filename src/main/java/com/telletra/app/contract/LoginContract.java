/*
 * Declares the view and presenter pair for logging in with a phone and password; the view gets a
 * LoginBean or a failure callback with no details.
 */
package com.telletra.app.contract;

import com.telletra.app.base.BasePresenter;
import com.telletra.app.base.BaseView;
import com.telletra.app.bean.response.LoginBean;

public interface LoginContract {

    interface View extends BaseView {

        void accessSuccess(LoginBean loginBean);

        void accessFailed();

    }

    interface Presenter extends BasePresenter<View> {

        void loginMethod(String phone, String password);

    }
}
