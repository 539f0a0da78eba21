/*
 * Declares the view and presenter pair for the paged collection list; the request takes a page
 * index and both callbacks get that page back with the result or failure.
 */
package com.telletra.app.contract;

import com.telletra.app.base.BasePresenter;
import com.telletra.app.base.BaseView;
import com.telletra.app.bean.response.MyCollectionBean;

public interface MyCollectionContract {

    interface View extends BaseView {

        void getMyCollectionListSuccess(MyCollectionBean bean,int page);

        void getMyCollectionListFailed(int page);

    }

    interface Presenter extends BasePresenter<View> {

        void getMyCollectionList(int pageIndex);

    }
}
