/*
 * Sends the user's feedback text and reports success or failure to the view. feedBackMethod builds
 * the JSON with a sign from the stored phone and runs the request on the IO scheduler. On the main
 * thread it forwards the bean, or a failure, while a view is attached.
 */
package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.bean.response.FeedBackBean;
import com.telletra.app.contract.FeedBackContract;
import com.telletra.app.http.HttpApi;
import com.telletra.app.http.RequestUtils;
import com.telletra.app.util.AppUtil;
import com.telletra.app.util.SpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 意见反馈: posts the user's feedback text to suggest/addsuggest.
 */
public class FeedBackPreseneter implements FeedBackContract.Presenter {

    private HttpApi mHttpApi;
    private Context mContext;
    private FeedBackContract.View mView;

    @Inject
    public FeedBackPreseneter(HttpApi httpApi, Context context) {
        this.mHttpApi = httpApi;
        this.mContext = context;
    }

    @Override
    public void attachView(FeedBackContract.View view) {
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
     * Submits the feedback text.
     */
    @Override
    public void feedBackMethod(String content) {
        // The phone comes from SpUtils rather than a parameter, and + "" makes it a String before
        // signing. content is passed as given, so an empty string is still sent.
        String json = RequestUtils.feedBackJsonResult(AppUtil.getSign(SpUtils.getPhone() + ""),
                content);
        mHttpApi.feedBack(FormMessage.of(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FeedBackBean>() {
                    @Override
                    public void accept(FeedBackBean bean) throws Exception {
                        if (mView != null) {
                            // The bean is forwarded without inspection, so any status inside it is
                            // for the view to read; only a failed emission takes the error path.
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
