/*
 * Declares the view and presenter pair for the paged prepare-course center list, searched by
 * keyword, kind id and sort order; both callbacks carry the page index of the request.
 */
package com.telletra.app.contract;

import com.telletra.app.base.BasePresenter;
import com.telletra.app.base.BaseView;
import com.telletra.app.bean.response.PrepareCourseCenterBean;

/**
 * 备课中心
 */
public interface PrepareCourseCenterContract {

    interface View extends BaseView {

        void showPrepareCourseCenterDataSuccess(PrepareCourseCenterBean itemBean, int pageIndex);

        void failPrepareCourseCenterData(int pageIndex);
    }

    interface Presenter extends BasePresenter<View> {

        void getPrepareCourseCenterData(String keyword, int kind_id, String sort, int pageIndex);

    }
}
