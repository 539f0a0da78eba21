/*
 * Fetches pages of a daily question list and routes each reply to one of two list callbacks on the
 * view. getEveryDayQuestionList builds the JSON and runs the call on the IO scheduler. On the main
 * thread it picks the first or second list from the list argument and echoes page, so the view can
 * tell which page arrived.
 */
package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.bean.response.EveryDayQuestionListBean;
import com.telletra.app.contract.EveryDayQuestionListContract;
import com.telletra.app.http.HttpApi;
import com.telletra.app.http.RequestUtils;
import com.telletra.app.util.AppUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 每日一题列表: loads the daily questions of one subject for the two list pages.
 */
public class EveryDayQuestionListPreseneter implements EveryDayQuestionListContract.Presenter {

    private HttpApi mHttpApi;
    private Context mContext;
    private EveryDayQuestionListContract.View mView;

    @Inject
    public EveryDayQuestionListPreseneter(HttpApi httpApi, Context context) {
        this.mHttpApi = httpApi;
        this.mContext = context;
    }

    @Override
    public void attachView(EveryDayQuestionListContract.View view) {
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
     * Loads one page of testquestionsday/list. list is 1 for the first page of the screen and 2 for the
     * second; the reply goes to that page's callbacks, with the page.
     */
    @Override
    public void getEveryDayQuestionList(String phone, final int page, String token, final int list,
            int subjectId) {
        // The sign is computed from the phone argument, not from the phone SpUtils holds, so the
        // caller's phone decides both the phone field and the sign.
        String json = RequestUtils.getEveryDayQuestionListRequestJsonResult(phone, page,
                AppUtil.getSign(phone), token, subjectId);
        mHttpApi.getEveryDayQuestionList(FormMessage.of(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EveryDayQuestionListBean>() {
                    @Override
                    public void accept(EveryDayQuestionListBean bean) throws Exception {
                        // The null check comes before the list test, so after detachView neither
                        // list callback runs, though the request itself still completed.
                        if (mView != null) {
                            // Only 2 selects the second list; 1, 0 or any other value falls to the
                            // first. For example, list 2 and page 3 call
                            // showEveryDayQuestionSecondListData(bean, 3).
                            if (list == 2) {
                                mView.showEveryDayQuestionSecondListData(bean, page);
                            } else {
                                mView.showEveryDayQuestionFirstListData(bean, page);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            // Failures follow the same split, so a failed page 3 of list 2 reaches
                            // failEveryDayQuestionSecondListData(3) and not the first list's
                            // callback.
                            if (list == 2) {
                                mView.failEveryDayQuestionSecondListData(page);
                            } else {
                                mView.failEveryDayQuestionFirstListData(page);
                            }
                        }
                    }
                });
    }
}
