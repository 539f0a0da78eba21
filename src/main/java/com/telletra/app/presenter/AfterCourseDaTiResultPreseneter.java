/*
 * Fetches a classroom's after-class practice result and reports it to the attached view.
 * attachView sets the view and detachView clears it; getAfterCourseDaTiResultData builds a JSON
 * request from the classroom id, sends it on the io scheduler, and delivers success or failure on
 * the main thread, only while a view is still attached.
 */
package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.bean.response.AfterCourseDaTiResultBean;
import com.telletra.app.contract.AfterCourseDaTiResultContract;
import com.telletra.app.http.HttpApi;
import com.telletra.app.http.RequestUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 课后练习报告: loads the result of a classroom's after-class practice.
 */
public class AfterCourseDaTiResultPreseneter implements AfterCourseDaTiResultContract.Presenter {

    private HttpApi mHttpApi;
    private Context mContext;
    private AfterCourseDaTiResultContract.View mView;

    @Inject
    public AfterCourseDaTiResultPreseneter(HttpApi httpApi, Context context) {
        this.mHttpApi = httpApi;
        this.mContext = context;
    }

    @Override
    public void attachView(AfterCourseDaTiResultContract.View view) {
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
     * Loads the result from afterclass/result.
     */
    @Override
    public void getAfterCourseDaTiResultData(int classroomId) {
        String json = RequestUtils.getAfterCourseDaTiResultJsonResult(classroomId);
        // Subscribing on io keeps the network call off the main thread; observing on mainThread
        // lets both callbacks update the view.
        mHttpApi.getAfterCourseDaTiResultData(FormMessage.of(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AfterCourseDaTiResultBean>() {
                    @Override
                    public void accept(AfterCourseDaTiResultBean bean) throws Exception {
                        // The view may have been detached while the request was still in flight.
                        if (mView != null) {
                            mView.getAfterCourseDaTiResultDataSuccess(bean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error from the request ends here and the Throwable is dropped;
                        // without this consumer RxJava would raise OnErrorNotImplementedException.
                        if (mView != null) {
                            mView.getAfterCourseDaTiResultDataFail();
                        }
                    }
                });
    }
}
