/*
 * Fetches a paged list: getListData takes year, page, page size, subject and class ids; the view
 * gets a WrongNewestBean with pageNum, or pageNum alone on failure.
 */
package com.telletra.app.contract;

import com.telletra.app.base.BasePresenter;
import com.telletra.app.base.BaseView;
import com.telletra.app.bean.response.WrongNewestBean;

public interface ClassificationDetailListContract {

    interface View extends BaseView {

        //列表数据返回失败
        void getListDataFail(int pageNum);

        //列表数据返回成功
        void getListDataSuccess(WrongNewestBean body, int pageNum);

    }

    interface Presenter extends BasePresenter<View> {

        // 获取列表数据
        void getListData(int year, int pageNum, int pageSize, int subjectId, int classId);

    }

}
