/*
 * Turns the question-list screen's paging and filter choices into requests for the after-class
 * question list and the subject list, and sends each reply back to the attached view. Each method
 * builds its request body with RequestUtils and sends it through HttpApi on the IO scheduler. The
 * result is delivered on the Android main thread. The only shared state is the view reference:
 * attachView sets it, detachView clears it, and each callback checks it first, so a reply that
 * arrives with no view attached is ignored.
 */
package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.bean.response.AfterCourseQuestionBean;
import com.telletra.app.bean.response.SubjectListBean;
import com.telletra.app.contract.AfterCourseQuestionContract;
import com.telletra.app.http.HttpApi;
import com.telletra.app.http.RequestUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 答疑列表: loads the question lists of the forum and of a classroom's after-class Q&A, and the
 * subjects.
 */
public class AfterCourseQuestionPreseneter implements AfterCourseQuestionContract.Presenter {

    private HttpApi mHttpApi;
    private Context mContext;
    /**
     * Null until attachView runs, and null again after detachView; the callbacks read it when the
     * reply arrives, not when the request starts.
     */
    private AfterCourseQuestionContract.View mView;

    /**
     * Built through its Dagger factory without a view, so attachView has to be called before any
     * reply can be shown.
     */
    @Inject
    public AfterCourseQuestionPreseneter(HttpApi httpApi, Context context) {
        this.mHttpApi = httpApi;
        this.mContext = context;
    }

    @Override
    public void attachView(AfterCourseQuestionContract.View view) {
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
     * Loads one page of afterclassanswerproblem/list. The reply goes to the callbacks of the list that
     * asked, by its state: 1 selected, 2 all, 3 solved, 4 unsolved; the page is handed back.
     */
    @Override
    public void getAfterCourseQuestionList(final int page, final int state, int type,
            int classroomId, int subjectId, int isOwns) {
        // state is captured as a final so the callbacks below can pick which list gets the reply;
        // page is captured so it can be handed back with it.
        String json = RequestUtils.getAfterCourseQuestionListRequestJsonResult(page, state, type,
                classroomId, subjectId, isOwns);
        // The subscription is not stored, so the call always runs to its end; the mView checks in
        // the callbacks are what drop a late reply.
        mHttpApi.getAfterCourseQuestionList(FormMessage.of(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AfterCourseQuestionBean>() {
                    @Override
                    public void accept(AfterCourseQuestionBean bean) throws Exception {
                        if (mView != null) {
                            // A state outside 1..4 matches no case, so the reply reaches no
                            // callback. For example, state 3 with page 2 calls
                            // accessQuestionSolutionSuccess(bean, 2).
                            switch (state) {
                                case 1:
                                    mView.accesHandpickSuccess(bean, page);
                                    break;
                                case 2:
                                    mView.accessAllQuestionSuccess(bean, page);
                                    break;
                                case 3:
                                    mView.accessQuestionSolutionSuccess(bean, page);
                                    break;
                                case 4:
                                    mView.accessNoSolutionSuccess(bean, page);
                                    break;
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            // Same state-to-list mapping as on success; the throwable is discarded
                            // and only the page is passed on.
                            switch (state) {
                                case 1:
                                    mView.accessHandpickFailed(page);
                                    break;
                                case 2:
                                    mView.accessAllQuestionFailed(page);
                                    break;
                                case 3:
                                    mView.accessQuestionSolutionFailed(page);
                                    break;
                                case 4:
                                    mView.accessNoSolutionFailed(page);
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * Loads the subjects from subject/list.
     */
    @Override
    public void getSubjectList() {
        // Takes no paging or filter arguments, so every call sends the same request.
        String json = RequestUtils.getSubjectListRequest();
        mHttpApi.getSubjectList(FormMessage.of(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SubjectListBean>() {
                    @Override
                    public void accept(SubjectListBean bean) throws Exception {
                        // The bean is passed on unchanged; on failure the error is dropped and
                        // only getSubjectListFailed is called.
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
}
