package com.telletra.app.contract;

import com.telletra.app.base.BasePresenter;
import com.telletra.app.base.BaseView;
import com.telletra.app.bean.response.EveryDayQuestionListBean;

/**
 * 描述        除了课堂测试以外的基本测试Contract
 */
public interface EveryDayQuestionListContract {

    interface View extends BaseView {

        //展示列表数据成功
        void showEveryDayQuestionFirstListData(EveryDayQuestionListBean body, int position);

        //展示列表数据失败
        void failEveryDayQuestionFirstListData(int position);


        /**
         * Second-list counterpart of the pair above, also keyed by tab position.
         */
        void showEveryDayQuestionSecondListData(EveryDayQuestionListBean body, int position);

        void failEveryDayQuestionSecondListData(int position);
    }

    /**
     * type is a String holding a code from 1 to 7. For "4" pass classroomId 0, and for "1" pass a
     * real classroom id.
     */
    interface Presenter extends BasePresenter<View> {

        /**
         * @param subjectId   科目ID
         * @param requestNum  当前页码
         * @param type        类型：1视频课课后测试、2作业测试、3题库测试 4课堂测试 5周测试 6月测试 7阶段性测试
         * @param classroomId type为1时需要课堂ID，type为4时课堂ID为0
         * @param questionId  根据问题ID获取试卷列表
         *                    获取列表数据
         */
        void getEveryDayQuestionList(String subjectId, int requestNum, String type, int classroomId, int questionId);
    }
}
