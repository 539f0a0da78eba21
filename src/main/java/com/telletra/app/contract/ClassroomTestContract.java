package com.telletra.app.contract;

import com.telletra.app.base.BasePresenter;
import com.telletra.app.base.BaseView;
import com.telletra.app.bean.response.ClassroomTestBean;

/**
 * 描述        课堂测试的Contract类
 */
public interface ClassroomTestContract {

    interface View extends BaseView {

        //展示课堂测试数据成功
        void showClassroomTestDataSuccess(ClassroomTestBean body, int position);

        //展示课堂测试数据失败
        void failClassroomTestData(int position);
    }

    /**
     * classroomId and subjectId are strings here. Both View callbacks take the tab position, so a
     * reply can be routed to the tab that asked.
     */
    interface Presenter extends BasePresenter<View> {

        /**
         *
         * @param classroomId 课堂ID
         * @param requestNum 当前页码
         * @param subjectId 科目ID
         * @param position tab位置
         * 获取课堂测试数据
         */
        void getClassroomTestData(String classroomId, int requestNum, String subjectId, int position);
    }
}
