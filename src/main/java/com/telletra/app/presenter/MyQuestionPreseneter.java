/*
 * Turns the filters of the question list into a request JSON, sends it through HttpApi on an io
 * thread, and delivers the parsed reply or the failure to the attached view on the main thread.
 * attachView sets the view and detachView clears it. Every callback checks the view, so a reply
 * that arrives after detach is ignored, while the request itself still runs to its end.
 */
package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.bean.response.AfterCourseQuestionBean;
import com.telletra.app.contract.MyQuestionContract;
import com.telletra.app.http.HttpApi;
import com.telletra.app.http.RequestUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 我的提问: loads the questions the user asked.
 */
public class MyQuestionPreseneter implements MyQuestionContract.Presenter {

    private HttpApi mHttpApi;
    private Context mContext;
    /**
     * Null before attachView and after detachView; only the main-thread callbacks read it.
     */
    private MyQuestionContract.View mView;

    @Inject
    public MyQuestionPreseneter(HttpApi httpApi, Context context) {
        this.mHttpApi = httpApi;
        this.mContext = context;
    }

    @Override
    public void attachView(MyQuestionContract.View view) {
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
     * Loads one page of afterclassanswerproblem/list; the page is handed back.
     */
    @Override
    public void getMyQuestionList(final int page, int state, int type, int classroomId,
            int subjectId, int isOwns) {
        // All six filters go into the JSON unchanged. page is final so both callbacks can pass the
        // same number back, which lets the view tell which page succeeded or failed.
        String json = RequestUtils.getMyQuestionListRequestJsonResult(page, state, type,
                classroomId, subjectId, isOwns);
        mHttpApi.getAfterCourseQuestionList(FormMessage.of(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AfterCourseQuestionBean>() {
                    @Override
                    public void accept(AfterCourseQuestionBean bean) throws Exception {
                        if (mView != null) {
                            mView.getMyQuestionListSuccess(bean, page);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.getMyQuestionListFailed(page);
                        }
                    }
                });
    }
}
