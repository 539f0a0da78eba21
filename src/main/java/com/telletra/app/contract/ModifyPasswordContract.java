/*
 * Declares the view and presenter pair for changing a password from the old one to a new one; the
 * view receives a ModifyPasswordBean or a failure callback without details.
 */
package com.telletra.app.contract;

import com.telletra.app.base.BasePresenter;
import com.telletra.app.base.BaseView;
import com.telletra.app.bean.response.ModifyPasswordBean;

public interface ModifyPasswordContract {

    interface View extends BaseView {

        void accessSuccess(ModifyPasswordBean modifyPasswordBean);

        void accessFailed();
    }

    interface Presenter extends BasePresenter<View> {

        void modifyPasswordMethod(String oldPassword, String newPassword);

    }
}
