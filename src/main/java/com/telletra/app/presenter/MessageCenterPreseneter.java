/*
 * Requests one page of the message list and returns the MessageCenterBean with the page number it
 * was asked for, on success and on failure. The page is the only input. Unlike the presenters that
 * sign, this one adds no sign or phone, so RequestUtils builds the request from the page alone.
 */
package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.bean.response.MessageCenterBean;
import com.telletra.app.contract.MessageCenterContract;
import com.telletra.app.http.HttpApi;
import com.telletra.app.http.RequestUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 消息中心: loads the unread replies to the user's questions and answers.
 */
public class MessageCenterPreseneter implements MessageCenterContract.Presenter {

    private HttpApi mHttpApi;
    private Context mContext;
    private MessageCenterContract.View mView;

    @Inject
    public MessageCenterPreseneter(HttpApi httpApi, Context context) {
        this.mHttpApi = httpApi;
        this.mContext = context;
    }

    @Override
    public void attachView(MessageCenterContract.View view) {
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
     * Loads one page of message/list; the page is handed back.
     */
    @Override
    public void getMessageCenterList(final int page) {
        // page is final so the anonymous consumers can capture it. Each reply carries the page it
        // asked for, so replies to overlapping requests, say pages 1 and 2, stay apart even if
        // page 2 returns first.
        String json = RequestUtils.getMessageCenterListRequestJsonResult(page);
        // The request runs on an IO thread, and both callbacks run on the main thread.
        mHttpApi.getMessageCenterList(FormMessage.of(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MessageCenterBean>() {
                    @Override
                    public void accept(MessageCenterBean bean) throws Exception {
                        if (mView != null) {
                            mView.getMessageCenterListSuccess(bean, page);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures carry the page too, so the view can tell which page failed.
                        if (mView != null) {
                            mView.getMessageCenterListFailed(page);
                        }
                    }
                });
    }
}
