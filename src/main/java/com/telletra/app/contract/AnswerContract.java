package com.telletra.app.contract;

import com.telletra.app.base.BasePresenter;
import com.telletra.app.base.BaseView;
import com.telletra.app.bean.response.AnswerBean;

import java.io.File;
import java.util.ArrayList;

public interface AnswerContract {

    /**
     * Success hands back the AnswerBean; failures carry no detail.
     */
    interface View extends BaseView {

        //提交问题成功
        void submitAnswerSuccess(AnswerBean bean);

        //提交问题失败
        void submitAnswerFail();

        //修改问题成功
        void modifyAnswerSuccess(AnswerBean bean);

        //修改问题失败
        void modifyAnswerFail();
    }

    /**
     * The argument order differs from the javadoc order. After input come questionCode (a String),
     * then sourceCode, then chapterId (a String, "0" when there is none). modifyAnswer takes
     * answer before answerId.
     */
    interface Presenter extends BasePresenter<AnswerContract.View> {

        /**
         * 提交课后答疑问题
         *
         * @param fileList     图片数组
         * @param subjectId    科目
         * @param selectedTag  标签
         * @param receive      接收者   课后答疑：0(学生没有答案感觉老师给答案) 课堂答疑 ：0（学生没有答案）：1（有答案）
         * @param input        描述内容
         * @param sourceCode   来源代码  课后答疑：0 课堂答疑+课后答疑+题库答疑
         * @param chapterId    章节ID 无：传0
         * @param questionCode 问题类型  课后答疑：0
         *                     课堂答疑 ：0（学生没有答案）0
         * @param state        状态：0 私密问题  1 私有问题
         * @param classRoomId  课堂ID 课堂答疑必传
         * @param userId       学生ID， 老师提交必传
         */
        void submitAnswer(ArrayList<File> fileList, int subjectId, int selectedTag, int receive, String input, String questionCode, int sourceCode, String chapterId, int state, int classRoomId, int userId);

        /**
         * 编辑课后答疑问题
         *
         * @param fileList 文件列表
         * @param answerId 问题ID
         * @param answer   描述内容
         */
        void modifyAnswer(ArrayList<File> fileList, String answer, int answerId);
    }
}
