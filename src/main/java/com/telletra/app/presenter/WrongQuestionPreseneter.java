/*
 * Fetches one wrong question with its analysis. The type, question id and group id go into a JSON
 * body from RequestUtils, and the HttpApi call runs on the io scheduler. The reply or failure is
 * then handed to the attached view on the main thread.
 */
package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.bean.response.WrongQuestionBean;
import com.telletra.app.contract.WrongQuestionContract;
import com.telletra.app.http.HttpApi;
import com.telletra.app.http.RequestUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 错题解析: loads one wrong question with its analysis.
 */
public class WrongQuestionPreseneter implements WrongQuestionContract.Presenter {

    private HttpApi mHttpApi;
    private Context mContext;
    private WrongQuestionContract.View mView;

    @Inject
    public WrongQuestionPreseneter(HttpApi httpApi, Context context) {
        this.mHttpApi = httpApi;
        this.mContext = context;
    }

    @Override
    public void attachView(WrongQuestionContract.View view) {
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
     * Loads the question from errortest/view.
     */
    @Override
    public void getWrongQuestionMethod(int type, int testQuestionsId, int groupId) {
        // All three ids are passed through unchanged with no checks here, so a 0 or unknown id
        // reaches the server as it is.
        String json = RequestUtils.getWrongQuestionJsonResult(type, testQuestionsId, groupId);
        mHttpApi.getWrongQuestion(FormMessage.of(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WrongQuestionBean>() {
                    @Override
                    public void accept(WrongQuestionBean bean) throws Exception {
                        // A reply that comes after detachView finds mView null and is ignored
                        // instead of reaching a view that is gone.
                        if (mView != null) {
                            mView.accessWrongQuestionSuccess(bean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only the fact of failure reaches the view, not the throwable.
                        if (mView != null) {
                            mView.accessWrongQuestionFailed();
                        }
                    }
                });
    }
}
