/*
 * Sends a password change for the stored user. The sign is built from the phone in SpUtils, and
 * the old and new passwords go to RequestUtils as received. A reply that decodes into the bean
 * reaches accessSuccess even if its content reports a refusal; accessFailed gets only errors from
 * the call itself.
 */
package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.bean.response.ModifyPasswordBean;
import com.telletra.app.contract.ModifyPasswordContract;
import com.telletra.app.http.HttpApi;
import com.telletra.app.http.RequestUtils;
import com.telletra.app.util.AppUtil;
import com.telletra.app.util.SpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 修改密码: changes the password of the signed-in user (both sent as MD5 by RequestUtils).
 */
public class ModifyPasswordPreseneter implements ModifyPasswordContract.Presenter {

    private HttpApi mHttpApi;
    private Context mContext;
    private ModifyPasswordContract.View mView;

    @Inject
    public ModifyPasswordPreseneter(HttpApi httpApi, Context context) {
        this.mHttpApi = httpApi;
        this.mContext = context;
    }

    @Override
    public void attachView(ModifyPasswordContract.View view) {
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
     * Sends the old and the new password to user/resetpassword.
     */
    @Override
    public void modifyPasswordMethod(String oldPassword, String newPassword) {
        // The + "" makes a String of the stored phone; if getPhone() returns null, the text "null"
        // is what gets signed.
        String json = RequestUtils.modifyPasswordJsonResult(AppUtil.getSign(SpUtils.getPhone() + ""), oldPassword, newPassword);
        // subscribeOn puts the request on an IO thread, and observeOn returns both outcomes to the
        // main thread.
        mHttpApi.modifyPassword(FormMessage.of(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ModifyPasswordBean>() {
                    @Override
                    public void accept(ModifyPasswordBean bean) throws Exception {
                        // Checked because the reply may arrive after the screen has gone and
                        // detachView has cleared the view.
                        if (mView != null) {
                            mView.accessSuccess(bean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // This consumer is needed: without it, RxJava 2 sends the error to
                        // RxJavaPlugins, which crashes the app by default.
                        if (mView != null) {
                            mView.accessFailed();
                        }
                    }
                });
    }
}
