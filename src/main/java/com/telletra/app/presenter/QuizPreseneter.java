/*
 * Backs the question form: it loads the subject list, and it submits a new question or edits an
 * existing one. When pictures are attached it uses a multipart upload, otherwise a plain form.
 * Each call builds a request JSON with RequestUtils, runs the HttpApi call on an io thread and
 * hands the reply or the failure to the attached view on the main thread. Callbacks check the
 * view, so replies after detachView are ignored. The submit and edit paths share getImageParts.
 */
package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.bean.response.QuizBean;
import com.telletra.app.bean.response.SubjectListBean;
import com.telletra.app.contract.QuizContract;
import com.telletra.app.http.HttpApi;
import com.telletra.app.http.RequestUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 提问: loads the subjects, and submits or edits a question with or without pictures.
 */
public class QuizPreseneter implements QuizContract.Presenter {

    private HttpApi mHttpApi;
    private Context mContext;
    private QuizContract.View mView;

    @Inject
    public QuizPreseneter(HttpApi httpApi, Context context) {
        this.mHttpApi = httpApi;
        this.mContext = context;
    }

    @Override
    public void attachView(QuizContract.View view) {
        this.mView = view;
    }

    /**
     * Replies that arrive after this are dropped.
     */
    @Override
    public void detachView() {
        this.mView = null;
    }

    /**
     * Loads the subjects from subject/list.
     */
    @Override
    public void getSubjectList() {
        String json = RequestUtils.getSubjectListRequest();
        mHttpApi.getSubjectList(FormMessage.of(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SubjectListBean>() {
                    @Override
                    public void accept(SubjectListBean bean) throws Exception {
                        if (mView != null) {
                            mView.getSubjectListSuccess(bean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.getSubjectListFailed();
                        }
                    }
                });
    }

    /**
     * Submits a question to afterclassanswerproblem/addproblem: as multipart with the pictures when
     * there are any, otherwise as a form.
     */
    @Override
    public void submitQuestion(ArrayList<File> fileList, int type, String content, int subjectId,
            int classroomId, String subjectName) {
        Flowable<QuizBean> flowable;
        // A null list and an empty list both take the no-picture branch. The last argument tells
        // the JSON whether pictures follow: 1 here, 0 below. A question with two pictures is sent
        // as two file parts plus a JSON built with 1.
        if (fileList != null && fileList.size() > 0) {
            String json = RequestUtils.submitAfterCourseQuestionRequest(type, content, subjectId,
                    classroomId, subjectName, 1);
            // The JSON goes as a separate argument next to the parts, not wrapped by
            // FormMessage.of as in the form branch.
            flowable = mHttpApi.submitQuestion(getImageParts(fileList), json);
        } else {
            String json = RequestUtils.submitAfterCourseQuestionRequest(type, content, subjectId,
                    classroomId, subjectName, 0);
            flowable = mHttpApi.submitQuestionNoPicture(FormMessage.of(json));
        }
        // The call starts only on subscribe. The parts are built on the caller's thread, but the
        // upload itself runs on the io scheduler.
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<QuizBean>() {
                    @Override
                    public void accept(QuizBean bean) throws Exception {
                        if (mView != null) {
                            mView.submitQuestionSuccess(bean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.submitQuestionFail();
                        }
                    }
                });
    }

    /**
     * Edits a question on afterclassanswerproblem/updateproblem, as multipart when there are pictures.
     */
    @Override
    public void modifyQuestion(ArrayList<File> fileList, String content, int subjectId,
            int problemId, String subjectName) {
        Flowable<QuizBean> flowable;
        // Same split as submitQuestion: a non-empty list sends the pictures with flag 1, and a
        // null or empty list sends a form with flag 0. problemId picks the question to change, and
        // there is no type argument.
        if (fileList != null && fileList.size() > 0) {
            String json = RequestUtils.modifyAfterCourseQuestionRequest(content, subjectId,
                    problemId, subjectName, 1);
            flowable = mHttpApi.modifyQuestion(getImageParts(fileList), json);
        } else {
            String json = RequestUtils.modifyAfterCourseQuestionRequest(content, subjectId,
                    problemId, subjectName, 0);
            flowable = mHttpApi.modifyQuestionNoPicture(FormMessage.of(json));
        }
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<QuizBean>() {
                    @Override
                    public void accept(QuizBean bean) throws Exception {
                        if (mView != null) {
                            mView.modifyQuestionSuccess(bean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error from either branch, including a failed upload, ends here, and
                        // the view gets no detail.
                        if (mView != null) {
                            mView.modifyQuestionFail();
                        }
                    }
                });
    }

    /**
     * One form part named "file" per picture, sent under the picture's own file name.
     */
    private MultipartBody.Part[] getImageParts(ArrayList<File> fileList) {
        MultipartBody.Part[] parts = new MultipartBody.Part[fileList.size()];
        for (int i = 0; i < fileList.size(); i++) {
            File file = fileList.get(i);
            // The file is not read here. OkHttp reads it when the body is written, on the io
            // thread after subscribe, so a file that goes missing in between makes the request
            // fail instead of this method.
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            // Every part shares the form name "file". For example, a.jpg and b.jpg become two
            // parts named file, with file names a.jpg and b.jpg.
            parts[i] = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        }
        return parts;
    }
}
