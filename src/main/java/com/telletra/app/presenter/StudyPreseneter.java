/*
 * Serves the study home page with four independent requests: loading the home data, looking up a
 * course by activation code, adding a course, and reporting a preview PDF download. Each request
 * builds a JSON with RequestUtils, runs its HttpApi call on an io thread and routes the reply or
 * the error to a matching pair of view methods on the main thread. attachView must come before the
 * calls for results to be shown. detachView clears the view, and every callback checks for null,
 * so late replies are dropped. Apart from the view the methods share no state.
 */
package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.bean.response.AddCourseBean;
import com.telletra.app.bean.response.CourseTitleListBean;
import com.telletra.app.bean.response.HomeDataBean;
import com.telletra.app.bean.response.SetDownloadPdfBean;
import com.telletra.app.contract.StudyContract;
import com.telletra.app.http.HttpApi;
import com.telletra.app.http.RequestUtils;
import com.telletra.app.util.AppUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 学习首页: loads the home page, adds courses by activation code and records a PDF download.
 */
public class StudyPreseneter implements StudyContract.Presenter {

    private HttpApi mHttpApi;
    private Context mContext;
    /**
     * Set by attachView, cleared by detachView, and read only by the callbacks on the main thread.
     */
    private StudyContract.View mView;

    @Inject
    public StudyPreseneter(HttpApi httpApi, Context context) {
        this.mHttpApi = httpApi;
        this.mContext = context;
    }

    @Override
    public void attachView(StudyContract.View view) {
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
     * Loads today's class, the badges and the daily questions from main/index.
     */
    @Override
    public void getHomeData(String phone, String token) {
        // Only this request adds a sign, computed here from the phone. The code lookup and the
        // course add below send only the phone, the code and the token.
        String json = RequestUtils.getHomeDataRequestJsonResult(phone, AppUtil.getSign(phone),
                token);
        mHttpApi.getHomeData(FormMessage.of(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HomeDataBean>() {
                    @Override
                    public void accept(HomeDataBean bean) throws Exception {
                        if (mView != null) {
                            // The whole HomeDataBean goes to the view unchanged; this presenter
                            // does not look inside it.
                            mView.accessHomeDataSuccess(bean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.accessHomeDataFailed();
                        }
                    }
                });
    }

    /**
     * Looks up the courses an activation code gives; the code is handed back with the reply. Both
     * views pass (phone, code, token).
     */
    @Override
    public void getCourseByCode(String phone, final String activeCode, String token) {
        // activeCode is final so the success callback can pass the code that was looked up back to
        // the view. The failure callback does not pass it.
        String json = RequestUtils.getCourseByCodeRequestJsonResult(phone, activeCode, token);
        mHttpApi.getCourseByCode(FormMessage.of(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CourseTitleListBean>() {
                    @Override
                    public void accept(CourseTitleListBean bean) throws Exception {
                        if (mView != null) {
                            mView.getCourseByCodeDataSuccess(bean, activeCode);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.getCourseByCodeDataFail();
                        }
                    }
                });
    }

    /**
     * Adds the courses of an activation code to the user. Both views pass (phone, code, token).
     */
    @Override
    public void addCourse(String phone, String activeCode, String token) {
        // Unlike getCourseByCode, this call passes its reply on without the code.
        String json = RequestUtils.addCourseRequestJsonResult(phone, activeCode, token);
        mHttpApi.addCourse(FormMessage.of(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AddCourseBean>() {
                    @Override
                    public void accept(AddCourseBean bean) throws Exception {
                        if (mView != null) {
                            mView.addCourseSuccess(bean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            // Any error, from the network or from parsing, becomes addCourseFail
                            // with no detail.
                            mView.addCourseFail();
                        }
                    }
                });
    }

    /**
     * Tells prepare/setdownload that the preview PDF of a classroom was downloaded.
     */
    @Override
    public void setDownloadPdf(int classroomId) {
        // The caller passes only the classroom id; no phone, token or sign goes into this JSON
        // from here.
        String json = RequestUtils.setDownloadPdfRequestJsonResult(classroomId);
        mHttpApi.setDownloadPdf(FormMessage.of(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SetDownloadPdfBean>() {
                    @Override
                    public void accept(SetDownloadPdfBean bean) throws Exception {
                        if (mView != null) {
                            mView.setDownloadPdfSuccess(bean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            // A failed report reaches the view only as setDownloadPdfFail; nothing
                            // here retries it.
                            mView.setDownloadPdfFail();
                        }
                    }
                });
    }
}
