/*
 * Declares the view and presenter pair for resetting a forgotten password: request a verification
 * code for a phone, then send the phone, new password and SMS code, with each step ending in a
 * success bean or a failure callback.
 */
package com.telletra.app.contract;

import com.telletra.app.base.BasePresenter;
import com.telletra.app.base.BaseView;
import com.telletra.app.bean.response.ForgetPasswordBean;
import com.telletra.app.bean.response.GetVerifyCodeBean;

public interface ForgetPasswordContract {

    interface View extends BaseView {

        void accessVerifyCodeSuccess(GetVerifyCodeBean getVerifyCodeBean);

        void accessVerifyCodeFailed();

        void accessSetNewPasswordSuccess(ForgetPasswordBean forgetPasswordBean);

        void accessSetNewPasswordCodeFailed();

    }

    interface Presenter extends BasePresenter<View> {

        void getVerifyCodeMethod(String phone);

        void setNewPasswordMethod(String phone, String password, String sms_code);

    }
}
