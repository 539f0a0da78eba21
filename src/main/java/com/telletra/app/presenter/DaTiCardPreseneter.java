/*
 * Sends answer-card submissions for two kinds of test and reports each outcome to the attached
 * view. Both methods build a JSON request, wrap it with FormMessage.of, post it on an io thread
 * and handle the reply on the main thread. They share mView but use separate callback pairs, so a
 * competition submission and an after-class submission report through different view methods. A
 * reply that arrives after detachView is discarded without reaching the view.
 */
package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.bean.response.TiKuSubmitBean;
import com.telletra.app.contract.DaTiCardContract;
import com.telletra.app.http.HttpApi;
import com.telletra.app.http.RequestUtils;
import com.telletra.app.util.AppUtil;
import com.telletra.app.util.SpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 答题卡: submits the answers from the answer card, for a competition paper or an after-class
 * practice.
 */
public class DaTiCardPreseneter implements DaTiCardContract.Presenter {

    private HttpApi mHttpApi;
    private Context mContext;
    private DaTiCardContract.View mView;

    @Inject
    public DaTiCardPreseneter(HttpApi httpApi, Context context) {
        this.mHttpApi = httpApi;
        this.mContext = context;
    }

    @Override
    public void attachView(DaTiCardContract.View view) {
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
     * Submits the answers of a competition paper to paper/addpaper. The views pass the seconds left
     * as time.
     */
    @Override
    public void submitTikuMethod(int paperId, String answerJson, int time) {
        // The request is signed with the stored phone. It carries answerJson unchanged along with
        // the time left, for example 125 when two minutes and five seconds remain.
        String json = RequestUtils.getSubmitQuestionJsonResult(AppUtil.getSign(SpUtils.getPhone() + ""), paperId, answerJson, time);
        mHttpApi.submitTiku(FormMessage.of(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TiKuSubmitBean>() {
                    @Override
                    public void accept(TiKuSubmitBean bean) throws Exception {
                        // When the view has been detached, the reply is dropped and nothing else
                        // records it.
                        if (mView != null) {
                            mView.accessSuccess(bean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.accessFailed();
                        }
                    }
                });
    }

    /**
     * Submits the answers of a classroom's after-class practice to afterclass/addclassroompaper.
     */
    @Override
    public void submitAfterCourseTikuMethod(int classroomId, String answerJson) {
        // No sign is built here. The request holds only classroomId and answerJson, as passed to
        // RequestUtils.
        String json = RequestUtils.getSubmitAfterCourseQuestionJsonResult(classroomId, answerJson);
        mHttpApi.submitAfterCourseTiku(FormMessage.of(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TiKuSubmitBean>() {
                    @Override
                    public void accept(TiKuSubmitBean bean) throws Exception {
                        if (mView != null) {
                            // The reply goes to submitAfterCourseTikuSuccess rather than
                            // accessSuccess. Both methods return a TiKuSubmitBean, so this is how
                            // the view tells which submission answered.
                            mView.submitAfterCourseTikuSuccess(bean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            // The failure is reported without its cause, through the after-class
                            // callback rather than accessFailed.
                            mView.submitAfterCourseTikuFail();
                        }
                    }
                });
    }
}
