/*
 * Turns each question-bank action into one request. RequestUtils builds a JSON body,
 * FormMessage.of wraps it, and the injected HttpApi sends it on the io scheduler, with the reply
 * delivered on the Android main thread. Each request has its own pair of success and failure
 * callbacks on the view. attachView must come before a request for its result to be shown, and
 * detachView sets the shared mView to null so later replies are skipped.
 */
package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.bean.response.AssessmentKnowBean;
import com.telletra.app.bean.response.TiKuSubmitBean;
import com.telletra.app.contract.TiKuContract;
import com.telletra.app.http.HttpApi;
import com.telletra.app.http.RequestUtils;
import com.telletra.app.util.AppUtil;
import com.telletra.app.util.SpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 做题: loads the questions or the analysis of a competition paper or of an after-class practice,
 * and submits the answers.
 */
public class TiKuPreseneter implements TiKuContract.Presenter {

    private HttpApi mHttpApi;
    private Context mContext;
    /**
     * Every callback below shares this field; it is set by attachView, cleared by detachView, and
     * read only when a reply arrives, not when the request starts.
     */
    private TiKuContract.View mView;

    @Inject
    public TiKuPreseneter(HttpApi httpApi, Context context) {
        this.mHttpApi = httpApi;
        this.mContext = context;
    }

    @Override
    public void attachView(TiKuContract.View view) {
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
        // The sign comes from the stored phone number turned into a String by the + ""
        // concatenation, so if getPhone returned null the text null would be signed; every request
        // here except the after-class submit uses this sign step.
        String json = RequestUtils.getSubmitQuestionJsonResult(AppUtil.getSign(SpUtils.getPhone() + ""), paperId, answerJson, time);
        // subscribeOn runs the network call on the io scheduler and observeOn brings both
        // callbacks back to the main thread, where the view can be touched; the Disposable from
        // subscribe is not kept, so the call runs on even after detachView.
        mHttpApi.submitTiku(FormMessage.of(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TiKuSubmitBean>() {
                    @Override
                    public void accept(TiKuSubmitBean bean) throws Exception {
                        // The view may have been detached while the request was in flight, and
                        // this check is the only guard, so without it a reply after detachView
                        // would throw a NullPointerException.
                        if (mView != null) {
                            mView.accessSuccess(bean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error the stream emits ends here, and the throwable itself is not
                        // passed to the view.
                        if (mView != null) {
                            mView.accessFailed();
                        }
                    }
                });
    }

    /**
     * Loads a competition paper with its answers and analysis (evaluation/gettestitem, flag "2").
     */
    @Override
    public void getAnalysisMethod(int paperId) {
        // A competition paper is picked by paperId with the classroom id fixed at 0; the
        // after-class loaders do the reverse, so getAfterCourseTiMuData(12) sends paperId 0,
        // classroomId 12 and flag "1".
        String json = RequestUtils.getQuestionRequestJsonResult(AppUtil.getSign(SpUtils.getPhone() + ""), paperId, 0, "2");
        mHttpApi.getQuestionData(FormMessage.of(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AssessmentKnowBean>() {
                    @Override
                    public void accept(AssessmentKnowBean bean) throws Exception {
                        if (mView != null) {
                            mView.accessAnalysisSuccess(bean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.accessAnalysisFailed();
                        }
                    }
                });
    }

    /**
     * Loads the after-class practice of a classroom (afterclass/gettestitem, flag "1").
     */
    @Override
    public void getAfterCourseTiMuData(int classroomId) {
        // This uses the same HttpApi call and ids as getAfterCourseAnalysisData, and only the flag
        // differs: "1" here against "2" there.
        String json = RequestUtils.getQuestionRequestJsonResult(AppUtil.getSign(SpUtils.getPhone() + ""), 0, classroomId, "1");
        mHttpApi.getAfterCourseQuestionData(FormMessage.of(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AssessmentKnowBean>() {
                    @Override
                    public void accept(AssessmentKnowBean bean) throws Exception {
                        if (mView != null) {
                            mView.getAfterCourseDataSuccess(bean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.getAfterCourseDataSuccessFail();
                        }
                    }
                });
    }

    /**
     * Submits the answers of a classroom's after-class practice to afterclass/addclassroompaper.
     */
    @Override
    public void submitAfterCourseTikuMethod(int classroomId, String answerJson) {
        // Unlike the other requests, this body is built from classroomId and answerJson alone,
        // with no phone-based sign and no time.
        String json = RequestUtils.getSubmitAfterCourseQuestionJsonResult(classroomId, answerJson);
        mHttpApi.submitAfterCourseTiku(FormMessage.of(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TiKuSubmitBean>() {
                    @Override
                    public void accept(TiKuSubmitBean bean) throws Exception {
                        if (mView != null) {
                            mView.submitAfterCourseTikuSuccess(bean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.submitAfterCourseTikuFail();
                        }
                    }
                });
    }

    /**
     * Loads the after-class practice of a classroom with its analysis (afterclass/gettestitem, flag "2").
     */
    @Override
    public void getAfterCourseAnalysisData(int classroomId) {
        // Both after-class loads reply with AssessmentKnowBean, so the view tells them apart only
        // by which callback fires.
        String json = RequestUtils.getQuestionRequestJsonResult(AppUtil.getSign(SpUtils.getPhone() + ""), 0, classroomId, "2");
        mHttpApi.getAfterCourseQuestionData(FormMessage.of(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AssessmentKnowBean>() {
                    @Override
                    public void accept(AssessmentKnowBean bean) throws Exception {
                        if (mView != null) {
                            mView.getAfterCourseAnalysisDataSuccess(bean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            // This failure has a callback of its own, separate from
                            // getAfterCourseDataSuccessFail, so the view knows which of the two
                            // loads failed.
                            mView.getAfterCoursetAnalysisDataSuccessFail();
                        }
                    }
                });
    }
}
