/*
 * Loads the wrong-question summary for the wrong-question book in one request, whose body comes
 * from RequestUtils with no arguments. The request is sent on the io scheduler and its reply is
 * handed to the attached view on the main thread.
 */
package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.bean.response.WrongListBean;
import com.telletra.app.contract.WrongListContract;
import com.telletra.app.http.HttpApi;
import com.telletra.app.http.RequestUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 错题本: loads the wrong-question counts per subject.
 */
public class WrongListPreseneter implements WrongListContract.Presenter {

    private HttpApi mHttpApi;
    private Context mContext;
    private WrongListContract.View mView;

    @Inject
    public WrongListPreseneter(HttpApi httpApi, Context context) {
        this.mHttpApi = httpApi;
        this.mContext = context;
    }

    @Override
    public void attachView(WrongListContract.View view) {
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
     * Loads errortest/list.
     */
    @Override
    public void getWrongListData() {
        // The request carries no page or subject, so a refresh is made by calling this method
        // again.
        String json = RequestUtils.getWrongListRequestJsonResult();
        mHttpApi.getWrongListData(FormMessage.of(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WrongListBean>() {
                    @Override
                    public void accept(WrongListBean bean) throws Exception {
                        // Skipped when detachView has run before the reply arrives, since mView is
                        // then null.
                        if (mView != null) {
                            mView.getWrongListDataSuccess(bean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The throwable is dropped, and the view only learns that the load failed.
                        if (mView != null) {
                            mView.getWrongListDataFail();
                        }
                    }
                });
    }
}
