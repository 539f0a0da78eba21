/*
 * Requests the answer report of one paper and passes it to the attached view. The request carries
 * a sign built from the phone stored in SpUtils, together with the paperId. It runs on an io
 * thread and its result or error is handled on the main thread. The view receives accessSuccess
 * with the bean or accessFailed with no detail, and only while it is attached.
 */
package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.bean.response.DaTiBaoGaoBean;
import com.telletra.app.contract.DaTiBaoGaoContract;
import com.telletra.app.http.HttpApi;
import com.telletra.app.http.RequestUtils;
import com.telletra.app.util.AppUtil;
import com.telletra.app.util.SpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 答题报告: loads the score and ranks of a submitted competition paper.
 */
public class DaTiBaoGaoPreseneter implements DaTiBaoGaoContract.Presenter {

    private HttpApi mHttpApi;
    private Context mContext;
    private DaTiBaoGaoContract.View mView;

    @Inject
    public DaTiBaoGaoPreseneter(HttpApi httpApi, Context context) {
        this.mHttpApi = httpApi;
        this.mContext = context;
    }

    @Override
    public void attachView(DaTiBaoGaoContract.View view) {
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
     * Loads the report from evaluation/evaluationResult.
     */
    @Override
    public void getDaTiBaoGaoDatamethod(int paperId) {
        // The phone is read at call time, so a report requested after the stored phone changes is
        // signed with the new phone.
        String json = RequestUtils.getAssessmentResultJsonResult(AppUtil.getSign(SpUtils.getPhone() + ""), paperId);
        mHttpApi.getDaTiBaoGaoData(FormMessage.of(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DaTiBaoGaoBean>() {
                    @Override
                    public void accept(DaTiBaoGaoBean bean) throws Exception {
                        // The view is checked on the main thread, where the reply arrives, so a
                        // screen closed while the report loads is never touched.
                        if (mView != null) {
                            mView.accessSuccess(bean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The Throwable is not passed on, so the view cannot tell a network error
                        // from a parse error.
                        if (mView != null) {
                            mView.accessFailed();
                        }
                    }
                });
    }
}
