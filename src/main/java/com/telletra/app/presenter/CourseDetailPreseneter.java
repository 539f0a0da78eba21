package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.contract.CourseDetailContract;
import com.telletra.app.http.HttpApi;

import javax.inject.Inject;

/**
 * 课程详情: the screen shows the classroom it was given and makes no request, so this presenter
 * only keeps the view.
 */
public class CourseDetailPreseneter implements CourseDetailContract.Presenter {

    private HttpApi mHttpApi;
    private Context mContext;
    private CourseDetailContract.View mView;

    @Inject
    public CourseDetailPreseneter(HttpApi httpApi, Context context) {
        this.mHttpApi = httpApi;
        this.mContext = context;
    }

    @Override
    public void attachView(CourseDetailContract.View view) {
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
