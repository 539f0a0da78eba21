/*
 * Fetches one evaluation paper for the notice screen shown before a test and passes the result to
 * the attached view. getQuesitonMethod builds the request and sends it on the IO scheduler. It
 * reports back on the main thread through accessSuccess or accessFailed, and skips the view once
 * detachView has cleared it.
 */
package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.bean.response.AssessmentKnowBean;
import com.telletra.app.contract.AssessmentKnowContract;
import com.telletra.app.http.HttpApi;
import com.telletra.app.http.RequestUtils;
import com.telletra.app.util.AppUtil;
import com.telletra.app.util.SpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 测评须知: loads a competition paper (its notice and questions) before the test starts.
 */
public class AssessmentKnowPreseneter implements AssessmentKnowContract.Presenter {

    private HttpApi mHttpApi;
    private Context mContext;
    private AssessmentKnowContract.View mView;

    @Inject
    public AssessmentKnowPreseneter(HttpApi httpApi, Context context) {
        this.mHttpApi = httpApi;
        this.mContext = context;
    }

    @Override
    public void attachView(AssessmentKnowContract.View view) {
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
     * Loads the paper from evaluation/gettestitem with flag "1" (questions to answer).
     */
    @Override
    public void getQuesitonMethod(int paperId) {
        // The sign comes from AppUtil.getSign over the stored phone turned into a string with +
        // "". The 0 and "1" are the same on every call, so only paperId changes the request.
        String json = RequestUtils.getQuestionRequestJsonResult(AppUtil.getSign(SpUtils.getPhone() + ""), paperId, 0, "1");
        mHttpApi.getQuestionData(FormMessage.of(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AssessmentKnowBean>() {
                    @Override
                    public void accept(AssessmentKnowBean bean) throws Exception {
                        // The bean is passed on whole; on failure the error is dropped and only
                        // accessFailed is called.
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
}
