/*
 * Sends a nickname change to the server and reports the outcome to an attached view.
 * setNickNameMethod builds the request JSON on the caller's thread, subscribes to the HttpApi call
 * on the IO scheduler and delivers the reply or error on the Android main thread. There the mView
 * null check decides whether any view is told.
 */
package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.bean.response.FillMessageBean;
import com.telletra.app.contract.EditNickNameContract;
import com.telletra.app.http.HttpApi;
import com.telletra.app.http.RequestUtils;
import com.telletra.app.util.AppUtil;
import com.telletra.app.util.SpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 修改昵称: sends the new nickname through HttpApi.setNickName.
 */
public class EditNickNamePreseneter implements EditNickNameContract.Presenter {

    /**
     * Source of the request streams; each call to setNickNameMethod subscribes to a new one, so
     * repeated calls send repeated requests.
     */
    private HttpApi mHttpApi;
    private Context mContext;
    private EditNickNameContract.View mView;

    @Inject
    public EditNickNamePreseneter(HttpApi httpApi, Context context) {
        this.mHttpApi = httpApi;
        this.mContext = context;
    }

    @Override
    public void attachView(EditNickNameContract.View view) {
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
     * Saves the nickname of the signed-in user.
     */
    @Override
    public void setNickNameMethod(String nickName) {
        // The sign comes from the phone held by SpUtils, not from an argument; the + "" turns that
        // value into a String, and a null reference would become the text "null".
        String json = RequestUtils.setNickNameJsonResult(AppUtil.getSign(SpUtils.getPhone() + ""),
                nickName);
        mHttpApi.setNickName(FormMessage.of(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FillMessageBean>() {
                    @Override
                    public void accept(FillMessageBean bean) throws Exception {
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
