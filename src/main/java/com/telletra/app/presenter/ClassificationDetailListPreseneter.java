/*
 * Fetches one page of wrong questions, filtered by type, subject, classroom and paper, and reports
 * the result to the attached view. A screen calls attachView, then getListData for each page it
 * needs. The request runs on an io thread and the reply is delivered on the Android main thread,
 * where mView is read. detachView clears mView, so a reply that arrives late finds null and is
 * discarded.
 */
package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.bean.response.WrongNewestBean;
import com.telletra.app.contract.ClassificationDetailListContract;
import com.telletra.app.http.HttpApi;
import com.telletra.app.http.RequestUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 分类错题列表: loads the wrong questions of one paper or classroom.
 */
public class ClassificationDetailListPreseneter implements ClassificationDetailListContract.Presenter {

    private HttpApi mHttpApi;
    private Context mContext;
    private ClassificationDetailListContract.View mView;

    @Inject
    public ClassificationDetailListPreseneter(HttpApi httpApi, Context context) {
        this.mHttpApi = httpApi;
        this.mContext = context;
    }

    @Override
    public void attachView(ClassificationDetailListContract.View view) {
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
     * Loads one page of errortest/newerrortest; the page is handed back.
     */
    @Override
    public void getListData(final int page, int type, int subjectId, int classroomId, int paperId) {
        // The page number is sent as a string, so page 3 becomes "3". The other filters are passed
        // through as ints.
        String json = RequestUtils.getNewestListRequestJsonResult(page + "", type, subjectId,
                classroomId, paperId);
        mHttpApi.getNewestListData(FormMessage.of(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WrongNewestBean>() {
                    @Override
                    public void accept(WrongNewestBean bean) throws Exception {
                        // This check runs on the main thread, where observeOn delivers the reply,
                        // so a view detached before the reply arrives is never called.
                        if (mView != null) {
                            // page is final so that both callbacks can echo the requested page
                            // back. This lets the view tell which load finished, for example a
                            // failed page 2 as opposed to a refresh of page 1.
                            mView.getListDataSuccess(bean, page);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.getListDataFail(page);
                        }
                    }
                });
    }
}
