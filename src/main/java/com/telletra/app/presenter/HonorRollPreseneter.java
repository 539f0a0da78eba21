/*
 * Turns a page number and a paper id into a signed form request, runs it on an IO thread and hands
 * the HonorRollBean, or only the fact of failure, to whichever view is attached when the reply
 * lands on the main thread. The view is the only state that changes: attachView sets it,
 * detachView clears it, and each callback reads it before use.
 */
package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.bean.response.HonorRollBean;
import com.telletra.app.contract.HonorRollContract;
import com.telletra.app.http.HttpApi;
import com.telletra.app.http.RequestUtils;
import com.telletra.app.util.AppUtil;
import com.telletra.app.util.SpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 光荣榜: loads the honour roll of a competition paper.
 */
public class HonorRollPreseneter implements HonorRollContract.Presenter {

    private HttpApi mHttpApi;
    private Context mContext;
    /**
     * Null before attachView and after detachView.
     */
    private HonorRollContract.View mView;

    @Inject
    public HonorRollPreseneter(HttpApi httpApi, Context context) {
        this.mHttpApi = httpApi;
        this.mContext = context;
    }

    @Override
    public void attachView(HonorRollContract.View view) {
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
     * Loads one page of evaluation/evaluationhonorroll. HonorRollActivity passes (page, paperId).
     */
    @Override
    public void getHonorRollDataMethod(int page, int paperId) {
        // The + "" turns SpUtils.getPhone() into a String for getSign; if it returns null, the
        // text "null" is what gets signed.
        String json = RequestUtils.getHonorRollJsonResult(AppUtil.getSign(SpUtils.getPhone() + ""),
                page, paperId);
        // subscribeOn moves the request to an IO thread, and observeOn brings both callbacks back
        // to the main thread, where the view may touch its widgets.
        mHttpApi.getHonorRollData(FormMessage.of(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HonorRollBean>() {
                    @Override
                    public void accept(HonorRollBean bean) throws Exception {
                        // Without this check, a reply landing after detachView would throw a
                        // NullPointerException on mView.
                        if (mView != null) {
                            mView.accessSuccess(bean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // This error consumer is needed: without one, RxJava 2 passes the failure to
                    // RxJavaPlugins, which by default crashes the app.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.accessFailed();
                        }
                    }
                });
    }
}
