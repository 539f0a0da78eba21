/*
 * Sends a new or edited answer as a multipart upload when pictures are attached and as a plain
 * form request when none are. submitAnswer and modifyAnswer first choose the request Flowable,
 * passing RequestUtils a trailing 1 when pictures go along and 0 when they don't. Both then share
 * one subscribe pattern: the work runs on the IO scheduler, the callbacks run on the main thread,
 * and the view is reached only while attached. getImageParts turns the file list into the parts
 * the multipart calls take.
 */
package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.bean.response.AnswerBean;
import com.telletra.app.contract.AnswerContract;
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
 * 回答: submits or edits an answer (or a reply to an answer) with or without pictures.
 */
public class AnswerPreseneter implements AnswerContract.Presenter {

    private HttpApi mHttpApi;
    private Context mContext;
    /**
     * Set by attachView and cleared by detachView; both methods' callbacks check it before use.
     */
    private AnswerContract.View mView;

    @Inject
    public AnswerPreseneter(HttpApi httpApi, Context context) {
        this.mHttpApi = httpApi;
        this.mContext = context;
    }

    @Override
    public void attachView(AnswerContract.View view) {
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
     * Submits to afterclassanswerproblem/answer: as multipart with the pictures when there are any,
     * otherwise as a form. AnswerActivity passes the arguments in RequestUtils' order.
     */
    @Override
    public void submitAnswer(ArrayList<File> fileList, int problemId, int classroomId, int type,
            String content,
                             String sourceUserNickName, int sourceUserId, String owerUserNickName,
                             int owerUserId, int userType, int answerId) {
        Flowable<AnswerBean> flowable;
        // A null list and an empty list both take the no-picture branch, so getImageParts is only
        // called with at least one file.
        if (fileList != null && fileList.size() > 0) {
            String json = RequestUtils.submitAnswerRequest(problemId, classroomId, type, content,
                    sourceUserNickName,
                    sourceUserId, owerUserNickName, owerUserId, userType, answerId, 1);
            // The JSON is passed beside the file parts as its own argument, not wrapped by
            // FormMessage as in the form branch.
            flowable = mHttpApi.submitAnswer(getImageParts(fileList), json);
        } else {
            String json = RequestUtils.submitAnswerRequest(problemId, classroomId, type, content,
                    sourceUserNickName,
                    sourceUserId, owerUserNickName, owerUserId, userType, answerId, 0);
            flowable = mHttpApi.submitAnswerNoPicture(FormMessage.of(json));
        }
        // Only where the Flowable comes from differs between the branches; the view sees the same
        // two callbacks either way.
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AnswerBean>() {
                    @Override
                    public void accept(AnswerBean bean) throws Exception {
                        if (mView != null) {
                            mView.submitAnswerSuccess(bean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.submitAnswerFail();
                        }
                    }
                });
    }

    /**
     * Edits an answer on afterclassanswerproblem/updateanswer, as multipart when there are pictures.
     */
    @Override
    public void modifyAnswer(ArrayList<File> fileList, String content, int answerId) {
        Flowable<AnswerBean> flowable;
        // Same branching as submitAnswer: three files give three parts plus the JSON with flag 1,
        // and no files give a form with flag 0.
        if (fileList != null && fileList.size() > 0) {
            String json = RequestUtils.modifyAnswerRequest(content, answerId, 1);
            flowable = mHttpApi.modifyAnswer(getImageParts(fileList), json);
        } else {
            String json = RequestUtils.modifyAnswerRequest(content, answerId, 0);
            flowable = mHttpApi.modifyAnswerNoPicture(FormMessage.of(json));
        }
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AnswerBean>() {
                    @Override
                    public void accept(AnswerBean bean) throws Exception {
                        if (mView != null) {
                            mView.modifyAnswerSuccess(bean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.modifyAnswerFail();
                        }
                    }
                });
    }

    /**
     * One form part named "file" per picture, sent under the picture's own file name.
     */
    private MultipartBody.Part[] getImageParts(ArrayList<File> fileList) {
        // The array is sized from the list and filled by index, so part i holds file i and the
        // upload keeps the list's order.
        MultipartBody.Part[] parts = new MultipartBody.Part[fileList.size()];
        for (int i = 0; i < fileList.size(); i++) {
            File file = fileList.get(i);
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            // All parts share the field name "file", so the server receives one repeated field;
            // file.getName() leaves out the directory path.
            parts[i] = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        }
        return parts;
    }
}
