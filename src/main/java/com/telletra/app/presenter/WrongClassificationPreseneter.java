/*
 * Fetches paged wrong-question lists for a subject, both the newest wrong questions and the lists
 * grouped by test kind. Each method turns the page number into a string, builds the body through
 * RequestUtils, sends it on the io scheduler and answers on the main thread. The same page is
 * handed back to the view on both success and failure, so the view knows which page a reply
 * belongs to.
 */
package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.bean.response.ClassificationBean;
import com.telletra.app.bean.response.WrongNewestBean;
import com.telletra.app.contract.WrongClassificationContract;
import com.telletra.app.http.HttpApi;
import com.telletra.app.http.RequestUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 错题分类: loads the newest wrong questions of a subject and the wrong questions grouped by
 * paper.
 */
public class WrongClassificationPreseneter implements WrongClassificationContract.Presenter {

    private HttpApi mHttpApi;
    private Context mContext;
    /**
     * Every callback reads this field; it is null before attachView and after detachView, and
     * replies are then dropped.
     */
    private WrongClassificationContract.View mView;

    @Inject
    public WrongClassificationPreseneter(HttpApi httpApi, Context context) {
        this.mHttpApi = httpApi;
        this.mContext = context;
    }

    @Override
    public void attachView(WrongClassificationContract.View view) {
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
     * Loads one page of errortest/newerrortest (NewestPaper sends type 3); the page is handed back.
     */
    @Override
    public void getNewestListData(final int page, int type, int subjectId) {
        // page is final so the callbacks can hand it back, and page + "" sends it as decimal text,
        // so page 3 becomes "3"; the last two arguments are fixed at 0.
        String json = RequestUtils.getNewestListRequestJsonResult(page + "", type, subjectId, 0, 0);
        mHttpApi.getNewestListData(FormMessage.of(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WrongNewestBean>() {
                    @Override
                    public void accept(WrongNewestBean bean) throws Exception {
                        if (mView != null) {
                            mView.getNewestListDataSuccess(bean, page);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.getNewestListDataFail(page);
                        }
                    }
                });
    }

    /**
     * Loads one page of errortest/classificationlist. The reply goes to the list that asked, by its type:
     * 1 after-class practice, 2 tests; the page is handed back.
     */
    @Override
    public void getClassificationData(final int page, final int type, int subjectId) {
        // type is final because the callbacks read it after the request ends to pick which list
        // the reply belongs to.
        String json = RequestUtils.getClassificationListRequestJsonResult(page + "", type,
                subjectId);
        mHttpApi.getClassificationData(FormMessage.of(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ClassificationBean>() {
                    @Override
                    public void accept(ClassificationBean bean) throws Exception {
                        if (mView != null) {
                            // Only type 1 goes to the after-class list; every other value goes to
                            // the test list, so a call with type 2 and page 3 ends in
                            // getTestDataSuccess(bean, 3).
                            if (type == 1) {
                                mView.getAfterCourseTestDataSuccess(bean, page);
                            } else {
                                mView.getTestDataSuccess(bean, page);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            // Failures are routed by the same type test, so a failed type 1 load
                            // reaches only getAfterCourseTestDataFail(page).
                            if (type == 1) {
                                mView.getAfterCourseTestDataFail(page);
                            } else {
                                mView.getTestDataFail(page);
                            }
                        }
                    }
                });
    }
}
