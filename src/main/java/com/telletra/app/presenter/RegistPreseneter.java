/*
 * Requests an SMS verification code for registration. The phone and a sign computed from it are
 * put into a JSON with the register flag and sent through HttpApi on an io thread. The reply or
 * the error is passed to the attached view on the main thread. Without a prior attachView, or
 * after detachView, both callbacks do nothing.
 */
package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.bean.response.GetVerifyCodeBean;
import com.telletra.app.contract.RegistContract;
import com.telletra.app.http.HttpApi;
import com.telletra.app.http.RequestUtils;
import com.telletra.app.util.AppUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 注册: asks the server for the SMS code of a new account.
 */
public class RegistPreseneter implements RegistContract.Presenter {

    private HttpApi mHttpApi;
    private Context mContext;
    private RegistContract.View mView;

    @Inject
    public RegistPreseneter(HttpApi httpApi, Context context) {
        this.mHttpApi = httpApi;
        this.mContext = context;
    }

    @Override
    public void attachView(RegistContract.View view) {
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
     * Asks user/sms to send a code to the phone. The flag tells the server what the code is for:
     * "1" = register.
     */
    @Override
    public void getVerifyCodeMethod(String phone) {
        // Only the phone comes from the caller. The sign is derived from it here and the purpose
        // flag is fixed, so this presenter can only ask for register codes.
        String json = RequestUtils.getVerifyCodeRequestJsonResult(phone, AppUtil.getSign(phone),
                "1");
        mHttpApi.getVerifyCodeMethod(FormMessage.of(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GetVerifyCodeBean>() {
                    @Override
                    public void accept(GetVerifyCodeBean bean) throws Exception {
                        if (mView != null) {
                            mView.accessVerifyCodeSuccess(bean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            // Every error the Flowable emits lands here; the view learns only that
                            // the request failed, not why.
                            mView.accessVerifyCodeFailed();
                        }
                    }
                });
    }
}
