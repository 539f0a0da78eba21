/*
 * Declares the view and presenter pair for requesting a verification code for a phone number
 * during registration; the view gets a GetVerifyCodeBean or a failure callback.
 */
package com.telletra.app.contract;

import com.telletra.app.base.BasePresenter;
import com.telletra.app.base.BaseView;
import com.telletra.app.bean.response.GetVerifyCodeBean;

/**
 * 注册
 */
public interface RegistContract {

    interface View extends BaseView {

        void accessVerifyCodeSuccess(GetVerifyCodeBean getVerifyCodeBean);

        void accessVerifyCodeFailed();

    }

    interface Presenter extends BasePresenter<View> {

        void getVerifyCodeMethod(String phone);

    }
}
