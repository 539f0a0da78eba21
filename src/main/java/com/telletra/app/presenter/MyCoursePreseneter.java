/*
 * Serves three requests for the course screens: a paged course list, a lookup of what an
 * activation code unlocks, and adding that code's courses. Each builds its JSON through
 * RequestUtils from the phone and token the view passes in, runs it on an IO thread and reports
 * back on the main thread. The list call is shared by two tabs, so its state argument decides
 * which pair of view callbacks gets the result. The other two calls each have one success and one
 * failure callback. Each callback is skipped once detachView has cleared the view.
 */
package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.bean.response.AddCourseBean;
import com.telletra.app.bean.response.CourseBean;
import com.telletra.app.bean.response.CourseTitleListBean;
import com.telletra.app.contract.MyCourseContract;
import com.telletra.app.http.HttpApi;
import com.telletra.app.http.RequestUtils;
import com.telletra.app.util.AppUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 我的课程: loads the course lists (state "1" current, "3" ended) and adds courses by activation
 * code.
 */
public class MyCoursePreseneter implements MyCourseContract.Presenter {

    private HttpApi mHttpApi;
    private Context mContext;
    private MyCourseContract.View mView;

    @Inject
    public MyCoursePreseneter(HttpApi httpApi, Context context) {
        this.mHttpApi = httpApi;
        this.mContext = context;
    }

    @Override
    public void attachView(MyCourseContract.View view) {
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
     * Loads one page of course/list. FirstPaper asks with state "1" and ThirdPaper with "3"; the reply
     * goes to that paper's callbacks, with the page.
     */
    @Override
    public void getCourseData(String phone, final int page, final String state, String token) {
        // page + "" turns the int into text, so 2 becomes "2". Unlike the two code calls below,
        // this request is also signed, using the given phone.
        String json = RequestUtils.getCourseListRequestJsonResult(phone, page + "",
                AppUtil.getSign(phone), state, token);
        mHttpApi.getCourseListInfo(FormMessage.of(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CourseBean>() {
                    @Override
                    public void accept(CourseBean bean) throws Exception {
                        if (mView != null) {
                            // "3".equals(state) is null-safe and splits only on "3". State "3"
                            // goes to the Third callbacks, while "1", any other value and null go
                            // to the First ones.
                            if ("3".equals(state)) {
                                mView.showThirdCourseData(bean, page);
                            } else {
                                mView.showFirstCourseData(bean, page);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            if ("3".equals(state)) {
                                // Failure uses the same split, so a failed load with state "3" and
                                // page 2 calls failThirdCourseData(2).
                                mView.failThirdCourseData(page);
                            } else {
                                mView.failFirstCourseData(page);
                            }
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
        // activeCode is final so the consumer below can hand it back; the view gets the code
        // together with the lookup result it produced.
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
                            // Only the fact of failure is passed on here, not the code.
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
        // Like getCourseByCode, this adds no sign. The reply goes whole to addCourseSuccess, and
        // only a failed call reaches addCourseFail.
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
                            mView.addCourseFail();
                        }
                    }
                });
    }
}
