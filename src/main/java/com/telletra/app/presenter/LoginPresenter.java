/*
 * Builds a login request from the typed phone and password, signs it with that phone, and posts it
 * as the form field "message". The reply is handled on the main thread and passed whole to the
 * attached view. The presenter neither reads the LoginBean nor keeps anything from it.
 */
package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.bean.response.LoginBean;
import com.telletra.app.contract.LoginContract;
import com.telletra.app.http.HttpApi;
import com.telletra.app.http.RequestUtils;
import com.telletra.app.util.AppUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 登录: posts the phone and the password (sent as MD5 by RequestUtils) to user/login.
 */
public class LoginPresenter implements LoginContract.Presenter {

    private HttpApi mHttpApi;
    private Context mContext;
    private LoginContract.View mView;

    @Inject
    public LoginPresenter(HttpApi httpApi, Context context) {
        this.mHttpApi = httpApi;
        this.mContext = context;
    }

    @Override
    public void attachView(LoginContract.View view) {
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
     * Logs in with the phone and password; the reply goes to accessSuccess, a failed request to accessFailed.
     */
    @Override
    public void loginMethod(String phone, String password) {
        // Most presenters here sign SpUtils.getPhone(), but this one signs the phone argument
        // itself.
        String json = RequestUtils.getLoginRequestJsonResult(phone, password,
                AppUtil.getSign(phone));
        // The call runs on an IO thread, and both results come back on the main thread.
        mHttpApi.loginMethod(FormMessage.of(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LoginBean>() {
                    @Override
                    public void accept(LoginBean bean) throws Exception {
                        if (mView != null) {
                            mView.accessSuccess(bean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any failure, whether network or parsing, lands here. The throwable is
                        // not passed on, so the view learns only that the login failed.
                        if (mView != null) {
                            mView.accessFailed();
                        }
                    }
                });
    }
}
