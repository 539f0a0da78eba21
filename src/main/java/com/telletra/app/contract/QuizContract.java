/*
 * Declares the view and presenter pair for asking a question: load the subject list, then submit a
 * new question or modify an existing one, each answered by a success bean or a failure callback.
 */
package com.telletra.app.contract;

import com.telletra.app.base.BasePresenter;
import com.telletra.app.base.BaseView;
import com.telletra.app.bean.response.QuizBean;
import com.telletra.app.bean.response.SubjectListBean;

import java.io.File;
import java.util.ArrayList;

public interface QuizContract {

    interface View extends BaseView {

        void getSubjectListSuccess(SubjectListBean subjectListBean);

        void getSubjectListFailed();

        void submitQuestionSuccess(QuizBean quizBean);

        void submitQuestionFail();

        void modifyQuestionSuccess(QuizBean quizBean);

        void modifyQuestionFail();

    }

    interface Presenter extends BasePresenter<View> {

        void getSubjectList();

        /**
         * Local files travel as a list next to the target, type, scope, chapter id and remark.
         */
        void submitQuestion(ArrayList<File> fileList, int askTo, String type, int scope, int chapterId, String remark);

        /**
         * Modifying takes the question id and a serverImages string alongside new local files, so
         * images already on the server and new uploads arrive separately.
         */
        void modifyQuestion(ArrayList<File> fileList, String remark, int questionId, int askTo, String serverImages);

    }
}
