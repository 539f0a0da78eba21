/*
 * Fetches one page of classrooms for the signed-in phone and reports success or failure, tagged
 * with that page, to the attached view. The request is built with a sign derived from the phone
 * plus the caller's token and type. It is sent on an io thread and its reply is handled on the
 * main thread. Callbacks reach the view only while it is attached, because detachView sets mView
 * to null.
 */
package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.bean.response.ClassroomTestBean;
import com.telletra.app.contract.ClassroomTestContract;
import com.telletra.app.http.HttpApi;
import com.telletra.app.http.RequestUtils;
import com.telletra.app.util.AppUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 课堂测试: loads the classrooms with after-class practice (course/classroomlist).
 */
public class ClassroomTestPreseneter implements ClassroomTestContract.Presenter {

    private HttpApi mHttpApi;
    private Context mContext;
    private ClassroomTestContract.View mView;

    @Inject
    public ClassroomTestPreseneter(HttpApi httpApi, Context context) {
        this.mHttpApi = httpApi;
        this.mContext = context;
    }

    @Override
    public void attachView(ClassroomTestContract.View view) {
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
     * Loads one page; ClassroomTestActivity asks with type 2. The page is handed back.
     */
    @Override
    public void getClassroomTestData(String phone, final int page, String token, int type) {
        // The sign is computed from the same phone that is sent. page is turned into a string, so
        // page 2 is sent as "2".
        String json = RequestUtils.getClassRoomTestRequestJsonResult(phone, page + "",
                AppUtil.getSign(phone), token, type);
        mHttpApi.getClassRoomTestData(FormMessage.of(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ClassroomTestBean>() {
                    @Override
                    public void accept(ClassroomTestBean bean) throws Exception {
                        // A null view means detachView ran before the reply came back, so the
                        // result is dropped without raising an error.
                        if (mView != null) {
                            mView.showClassroomTestDataSuccess(bean, page);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            // The same page is echoed on failure, so the view can, for example,
                            // roll back a pending load of page 4 while keeping pages 1 to 3.
                            mView.failClassroomTestData(page);
                        }
                    }
                });
    }
}
