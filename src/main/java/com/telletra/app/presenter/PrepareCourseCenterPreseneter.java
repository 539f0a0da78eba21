/*
 * Fetches one page of the classroom list for lesson preparation. The phone, the page, a sign
 * derived from the phone and the token are built into a JSON body and sent through HttpApi on an
 * io thread. The reply or the failure then goes to the attached view on the main thread, together
 * with the page number. attachView must come before a load for the result to reach anyone; after
 * detachView each callback finds mView null and does nothing.
 */
package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.bean.response.PrepareCourseCenterBean;
import com.telletra.app.contract.PrepareCourseCenterContract;
import com.telletra.app.http.HttpApi;
import com.telletra.app.http.RequestUtils;
import com.telletra.app.util.AppUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 备课中心: loads the classrooms with preview files (course/classroomlist).
 */
public class PrepareCourseCenterPreseneter implements PrepareCourseCenterContract.Presenter {

    private HttpApi mHttpApi;
    private Context mContext;
    private PrepareCourseCenterContract.View mView;

    @Inject
    public PrepareCourseCenterPreseneter(HttpApi httpApi, Context context) {
        this.mHttpApi = httpApi;
        this.mContext = context;
    }

    @Override
    public void attachView(PrepareCourseCenterContract.View view) {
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
     * Loads one page; PrepareCourseCenterActivity asks with type 1. The page is handed back.
     */
    @Override
    public void getPrepareCourseCenterData(String phone, final int page, String token, int type) {
        // The page travels as text, so page 3 is sent as "3". The sign is computed here from the
        // phone alone, not from the token or the page.
        String json = RequestUtils.getPrepareCourseCenterRequestJsonResult(phone, page + "",
                AppUtil.getSign(phone), token, type);
        mHttpApi.getPrepareCourseCenterData(FormMessage.of(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PrepareCourseCenterBean>() {
                    @Override
                    public void accept(PrepareCourseCenterBean bean) throws Exception {
                        if (mView != null) {
                            mView.showPrepareCourseCenterDataSuccess(bean, page);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error the Flowable emits ends here. The page number lets the view
                        // tell which load failed.
                        if (mView != null) {
                            mView.failPrepareCourseCenterData(page);
                        }
                    }
                });
    }
}
