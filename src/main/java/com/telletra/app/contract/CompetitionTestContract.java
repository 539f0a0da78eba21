/*
 * Serves paged assessment lists through one presenter call, getAssessmentListData, which takes
 * questionType, subjectId and a page number; the view has success/failure pairs for physics,
 * Chinese, math, English and all, each echoing pageNum.
 */
package com.telletra.app.contract;

import com.telletra.app.base.BasePresenter;
import com.telletra.app.base.BaseView;
import com.telletra.app.bean.response.AssessmentBean;

public interface CompetitionTestContract {

    /**
     * Success methods take an AssessmentBean plus pageNum; failures get only pageNum, so no error
     * detail reaches the view.
     */
    interface View extends BaseView{
        //成功显示物理数据
        void showPhysicsData(AssessmentBean body, int pageNum);
        //失败显示物理数据
        void failPhysicsData(int pageNum);
        //成功显示语文数据
        void showChineseData(AssessmentBean body, int pageNum);
        //失败显示语文数据
        void failChineseCourseData(int pageNum);
        //成功显示数学数据
        void showMathData(AssessmentBean body, int pageNum);
        //失败显示数学数据
        void failMathData(int pageNum);
        //成功显示英语数据
        void showEnglishData(AssessmentBean body, int pageNum);
        //失败显示英语数据
        void failEnglishData(int pageNum);
        //成功显示全部数据
        void showAllData(AssessmentBean body, int pageNum);
        //失败显示全部数据
        void failAllData(int pageNum);
    }

    interface Presenter extends BasePresenter<View>{
        /**
         *
         * @param questionType 3-物理，4-化学
         * @param subjectId 语文2、数学3、英语4、政治5、历史6、地理7、生物8
         * @param requestNum 当前请求页码
         * 获取测评数据
         */
        void getAssessmentListData(int questionType,int subjectId,int requestNum);
    }
}
