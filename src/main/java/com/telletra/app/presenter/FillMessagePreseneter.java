/*
 * Backs the registration profile step: it loads the province and city list and the schools of a
 * city, then submits the registration. The two lookups and the registration are independent
 * requests. Each builds its JSON on the calling thread, subscribes on the IO scheduler and reports
 * on the Android main thread through the attached view. No chosen ids or names are kept here, so
 * registMethod must receive them all again from the caller.
 */
package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.bean.response.DistrictBean;
import com.telletra.app.bean.response.RegistBean;
import com.telletra.app.bean.response.SchoolBean;
import com.telletra.app.contract.FillMessageContract;
import com.telletra.app.http.HttpApi;
import com.telletra.app.http.RequestUtils;
import com.telletra.app.util.AppUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 填写信息: loads the province, city and school lists and creates the account with the profile
 * and the SMS code from the previous step.
 */
public class FillMessagePreseneter implements FillMessageContract.Presenter {

    /**
     * Shared by all three requests; each subscription is independent, so replies can arrive in any
     * order relative to one another.
     */
    private HttpApi mHttpApi;
    private Context mContext;
    private FillMessageContract.View mView;

    @Inject
    public FillMessagePreseneter(HttpApi httpApi, Context context) {
        this.mHttpApi = httpApi;
        this.mContext = context;
    }

    @Override
    public void attachView(FillMessageContract.View view) {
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
     * Loads every province with its cities from area/getAllCityList.
     */
    @Override
    public void getProvinceAndCity() {
        // The request has no arguments, and nothing is cached here, so each call sends a fresh
        // request.
        String json = RequestUtils.getProvinceAndCityJsonResult();
        mHttpApi.getAllCityList(FormMessage.of(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DistrictBean>() {
                    @Override
                    public void accept(DistrictBean bean) throws Exception {
                        if (mView != null) {
                            mView.getProvinceAndCitySuccess(bean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.getProvinceAndCityFailed();
                        }
                    }
                });
    }

    /**
     * Loads the schools of one city from area/getAllSchoolByCityId.
     */
    @Override
    public void getAllSchoolByCityId(int cityId) {
        // cityId is sent as given, with no range or presence check.
        String json = RequestUtils.getAllSchoolByCityIdJsonResult(cityId);
        mHttpApi.getAllSchoolByCityId(FormMessage.of(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SchoolBean>() {
                    @Override
                    public void accept(SchoolBean bean) throws Exception {
                        if (mView != null) {
                            mView.getAllSchoolByCityIdSuccess(bean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.getAllSchoolByCityIdFailed();
                        }
                    }
                });
    }

    /**
     * Registers on user/register. FillMessageActivity passes the arguments in RequestUtils' order.
     */
    @Override
    public void registMethod(String phone, String password, String verifyCode,
                            String nickName, int provinceId,
                            String provinceName, int cityId, String cityName,
                            int schoolId, String schoolName, String name) {
        // Twelve values go to RequestUtils, with the sign computed from phone placed between
        // password and verifyCode; neighbouring Strings share a type, so a reordering here
        // compiles but sends wrong fields.
        String json = RequestUtils.getRegistRequestJsonResult(phone, password,
                AppUtil.getSign(phone), verifyCode,
                nickName, provinceId, provinceName, cityId, cityName, schoolId, schoolName, name);
        mHttpApi.registMethod(FormMessage.of(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RegistBean>() {
                    @Override
                    public void accept(RegistBean bean) throws Exception {
                        if (mView != null) {
                            // The RegistBean is forwarded untouched; only a failed emission, not
                            // the content of a reply, takes the error path.
                            mView.accessRegistSuccess(bean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            // Reached on any error of the registration call; the Throwable is not
                            // passed on.
                            mView.accessRegistCodeFailed();
                        }
                    }
                });
    }
}
