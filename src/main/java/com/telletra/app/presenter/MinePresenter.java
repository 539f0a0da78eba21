package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.contract.MineContract;
import com.telletra.app.http.HttpApi;

import javax.inject.Inject;

/**
 * 我的: the tab makes no request through a presenter, so this one only keeps the view.
 */
public class MinePresenter implements MineContract.Presenter {

    private HttpApi mHttpApi;
    private Context mContext;
    private MineContract.View mView;

    @Inject
    public MinePresenter(HttpApi httpApi, Context context) {
        this.mHttpApi = httpApi;
        this.mContext = context;
    }

    @Override
    public void attachView(MineContract.View view) {
        this.mView = view;
    }

    /**
     * Replies that arrive after this are dropped.
     */
    @Override
    public void detachView() {
        this.mView = null;
    }
}
