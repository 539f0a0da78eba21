/*
 * Fetches one page of the user's collected questions and reports it back with its page number, on
 * success and on failure. Only the page goes into the request: the presenter adds no sign and
 * keeps no list of its own, so whatever pages have loaded are held outside it.
 */
package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.bean.response.MyCollectionBean;
import com.telletra.app.contract.MyCollectionContract;
import com.telletra.app.http.HttpApi;
import com.telletra.app.http.RequestUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 我的收藏: loads the questions the user collected.
 */
public class MyCollectionPreseneter implements MyCollectionContract.Presenter {

    private HttpApi mHttpApi;
    private Context mContext;
    private MyCollectionContract.View mView;

    @Inject
    public MyCollectionPreseneter(HttpApi httpApi, Context context) {
        this.mHttpApi = httpApi;
        this.mContext = context;
    }

    @Override
    public void attachView(MyCollectionContract.View view) {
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
     * Loads one page of collectionproblem/collectionlist; the page is handed back.
     */
    @Override
    public void getMyCollectionList(final int page) {
        // For example, page 3 builds a request for page 3, and the reply then calls
        // getMyCollectionListSuccess(bean, 3) or getMyCollectionListFailed(3).
        String json = RequestUtils.getMyCollectionListRequestJsonResult(page);
        // The request runs on an IO thread, and both callbacks run on the main thread.
        mHttpApi.getMyCollectionList(FormMessage.of(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MyCollectionBean>() {
                    @Override
                    public void accept(MyCollectionBean bean) throws Exception {
                        if (mView != null) {
                            mView.getMyCollectionListSuccess(bean, page);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Without this error consumer, RxJava 2 would route a failed request to
                    // RxJavaPlugins, which crashes the app by default.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.getMyCollectionListFailed(page);
                        }
                    }
                });
    }
}
