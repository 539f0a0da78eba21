/*
 * Links the after-course question list to its presenter. The presenter loads pages of questions
 * filtered by grade, subject, selectType and chapter, and it also loads the subject list. The view
 * receives all results through success/failure pairs.
 */
package com.telletra.app.contract;

import com.telletra.app.base.BasePresenter;
import com.telletra.app.base.BaseView;
import com.telletra.app.bean.response.AfterCourseQuestionBean;
import com.telletra.app.bean.response.SubjectListBean;

/**
 * 描述: 课后答疑问题列表Contract
 */
public interface AfterCourseQuestionContract {

    /**
     * Four success/failure pairs, one per list kind; each hands back the requested pageNum, so the
     * view can tell a first page from a later one, even on failure.
     */
    interface View extends BaseView {

        //成功分发所有问题
        void accessAllQuestionSuccess(AfterCourseQuestionBean afterCourseQuestionBean, int pageNum);

        //失败分发所有问题
        void accessAllQuestionFailed(int pageNum);

        //成功分发精选问答
        void accesHandpickSuccess(AfterCourseQuestionBean afterCourseQuestionBean, int pageNum);

        //失败分发精选问答
        void accessHandpickFailed(int pageNum);

        //成功分发未解决问答
        void accessNoSolutionSuccess(AfterCourseQuestionBean afterCourseQuestionBean, int pageNum);

        //失败分发未解决问答
        void accessNoSolutionFailed(int pageNum);

        //成功分发已解决问答
        void accessQuestionSolutionSuccess(AfterCourseQuestionBean afterCourseQuestionBean, int pageNum);

        //失败分发已解决问答
        void accessQuestionSolutionFailed(int pageNum);

        //请求科目成功
        void getSubjectListSuccess(SubjectListBean subjectListBean);

        //请求科目失败
        void getSubjectListFailed();
    }

    /**
     * One list method serves all four kinds; selectType picks the kind, and the presenter decides
     * which view pair gets the result.
     */
    interface Presenter extends BasePresenter<View> {

        /**
         * 获取课后答疑问题列表
         *
         * @param grade      年级
         * @param pageNum    第几页
         * @param pageSize   每页数量
         * @param subjectId  科目Id
         * @param selectType 筛选类型
         * @param chapterId  章节Id
         */
        void getAfterCourseQuestionList(int grade, int pageNum, int pageSize,
                                        int subjectId, int selectType, int chapterId);

        //获取课后答疑问题科目列表
        void getSubjectList();
    }

}
