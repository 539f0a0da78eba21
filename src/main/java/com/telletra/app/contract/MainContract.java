/*
 * Declares the main screen's view and presenter pair: the presenter checks permissions and
 * updates, and the view has a permission dialog and success hook and receives an UpdateVersionBean
 * or a failure callback.
 */
package com.telletra.app.contract;

import com.telletra.app.base.BasePresenter;
import com.telletra.app.base.BaseView;
import com.telletra.app.bean.response.UpdateVersionBean;

public interface MainContract {

    interface View extends BaseView {

        void showPermissionDialog();

        void getPermissionSuccess();

        void accessUpdateVersionSuccess(UpdateVersionBean bean);

        void accessUpdateVersionFailed();

    }

    interface Presenter extends BasePresenter<View> {

        void checkPermissions();

        void checkUpdate();

    }
}
