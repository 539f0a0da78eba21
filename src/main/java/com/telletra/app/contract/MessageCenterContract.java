/*
 * Declares the view and presenter pair for the paged message center list; both callbacks receive
 * the page number, so the view can tell a first page from a later one.
 */
package com.telletra.app.contract;

import com.telletra.app.base.BasePresenter;
import com.telletra.app.base.BaseView;
import com.telletra.app.bean.response.MessageCenterBean;

public interface MessageCenterContract {

    interface View extends BaseView {

        void getMessageCenterListSuccess(MessageCenterBean bean, int page);

        void getMessageCenterListFailed(int page);

    }

    interface Presenter extends BasePresenter<View> {

        void getMessageCenterList(int page);

    }
}
