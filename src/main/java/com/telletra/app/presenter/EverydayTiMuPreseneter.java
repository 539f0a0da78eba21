/*
 * Submits a daily-question answer and tells the view whether the call succeeded.
 * submitTiKuEveryDay wraps the phone, a sign derived from that phone, the token and the answer
 * JSON into one request. It subscribes on the IO scheduler and delivers the result on the main
 * thread if a view is still attached.
 */
package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.bean.response.EverydayTiMuBean;
import com.telletra.app.contract.EverydayTiMuContract;
import com.telletra.app.http.HttpApi;
import com.telletra.app.http.RequestUtils;
import com.telletra.app.util.AppUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 每日一题: submits the answer to a daily question.
 */
public class EverydayTiMuPreseneter implements EverydayTiMuContract.Presenter {

    private HttpApi mHttpApi;
    private Context mContext;
    private EverydayTiMuContract.View mView;

    @Inject
    public EverydayTiMuPreseneter(HttpApi httpApi, Context context) {
        this.mHttpApi = httpApi;
        this.mContext = context;
    }

    @Override
    public void attachView(EverydayTiMuContract.View view) {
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
     * Posts the answer JSON to testquestionsday/adddayquestion.
     */
    @Override
    public void submitTiKuEveryDay(String phone, String token, String answerJson) {
        // answerJson is handed to RequestUtils as a String; nothing here parses or validates it,
        // so malformed input is sent as is.
        String json = RequestUtils.getEveryDayTiMuRequestJsonResult(phone, AppUtil.getSign(phone),
                token, answerJson);
        mHttpApi.submitTiKuEveryDay(FormMessage.of(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EverydayTiMuBean>() {
                    @Override
                    public void accept(EverydayTiMuBean bean) throws Exception {
                        // Checked at delivery on the main thread, so a reply arriving after
                        // detachView is discarded even though the submission reached the server.
                        if (mView != null) {
                            mView.submitTiKuEveryDaySuccess(bean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            // Any error, network or parsing, reaches this callback without its
                            // Throwable, so the view cannot tell the causes apart.
                            mView.submitTiKuEveryDayFail();
                        }
                    }
                });
    }
}
