/*
 * Runs the two steps of a password reset: asking for an SMS code, then submitting the new password
 * with that code. Each step is a separate request built from the phone and a sign derived from it.
 * It is subscribed on the IO scheduler and reported to the view on the main thread. The class
 * keeps no state between the steps, so the phone and code for the second step come from the
 * caller.
 */
package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.bean.response.ForgetPasswordBean;
import com.telletra.app.bean.response.GetVerifyCodeBean;
import com.telletra.app.contract.ForgetPasswordContract;
import com.telletra.app.http.HttpApi;
import com.telletra.app.http.RequestUtils;
import com.telletra.app.util.AppUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 忘记密码: asks for a reset SMS code, then sets the new password with that code.
 */
public class ForgetPasswordPreseneter implements ForgetPasswordContract.Presenter {

    private HttpApi mHttpApi;
    private Context mContext;
    private ForgetPasswordContract.View mView;

    @Inject
    public ForgetPasswordPreseneter(HttpApi httpApi, Context context) {
        this.mHttpApi = httpApi;
        this.mContext = context;
    }

    @Override
    public void attachView(ForgetPasswordContract.View view) {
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
     * "2" = password reset.
     */
    @Override
    public void getVerifyCodeMethod(String phone) {
        // The third argument is a fixed literal, so this presenter requests only that one kind of
        // code; each call sends a new SMS request, with no throttling here.
        String json = RequestUtils.getVerifyCodeRequestJsonResult(phone, AppUtil.getSign(phone),
                "2");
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
                            mView.accessVerifyCodeFailed();
                        }
                    }
                });
    }

    /**
     * Sets a new password on user/resetpassword. ForgetPasswordActivity passes (phone, password, code),
     * the order RequestUtils takes them in.
     */
    @Override
    public void setNewPasswordMethod(String phone, String password, String verifyCode) {
        // The sign sits between password and verifyCode in RequestUtils' order; password and
        // verifyCode are both Strings, so swapping them compiles but sends wrong fields.
        String json = RequestUtils.getForgetPasswordRequestJsonResult(phone, password,
                AppUtil.getSign(phone), verifyCode);
        mHttpApi.forgetPasswordMethod(FormMessage.of(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ForgetPasswordBean>() {
                    @Override
                    public void accept(ForgetPasswordBean bean) throws Exception {
                        if (mView != null) {
                            // The bean is forwarded without inspection, leaving any outcome
                            // carried in the reply for the view to read.
                            mView.accessSetNewPasswordSuccess(bean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            // Reached on any error of the reset request, kept apart from
                            // accessVerifyCodeFailed so the view knows which step failed.
                            mView.accessSetNewPasswordCodeFailed();
                        }
                    }
                });
    }
}
