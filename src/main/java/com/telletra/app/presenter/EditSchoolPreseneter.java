/*
 * Drives the school-editing screen: it loads the province and city list, loads the schools of a
 * chosen city, and saves the chosen profile. Each method builds its request JSON on the calling
 * thread, subscribes to the matching HttpApi call on the IO scheduler and hands the result to the
 * view on the Android main thread. The class enforces no order between the three requests and
 * keeps no state between them. Replies are forwarded only while mView is non-null.
 */
package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.bean.response.DistrictBean;
import com.telletra.app.bean.response.FillMessageBean;
import com.telletra.app.bean.response.SchoolBean;
import com.telletra.app.contract.EditSchoolContract;
import com.telletra.app.http.HttpApi;
import com.telletra.app.http.RequestUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 修改学校: loads the province, city and school lists and saves the chosen school and real name
 * on user/updateuser.
 */
public class EditSchoolPreseneter implements EditSchoolContract.Presenter {

    private HttpApi mHttpApi;
    private Context mContext;
    /**
     * Set by attachView and cleared by detachView; the callbacks read it at delivery time on the
     * main thread, not when the request was sent.
     */
    private EditSchoolContract.View mView;

    @Inject
    public EditSchoolPreseneter(HttpApi httpApi, Context context) {
        this.mHttpApi = httpApi;
        this.mContext = context;
    }

    @Override
    public void attachView(EditSchoolContract.View view) {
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
     * Loads every province with its cities; isProvince is handed back so the view knows which
     * list to show.
     */
    @Override
    public void getProvinceAndCity(final boolean isProvince) {
        // The JSON takes no arguments, so two calls differ only in the isProvince flag echoed
        // back.
        String json = RequestUtils.getProvinceAndCityJsonResult();
        mHttpApi.getAllCityList(FormMessage.of(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DistrictBean>() {
                    @Override
                    public void accept(DistrictBean bean) throws Exception {
                        if (mView != null) {
                            // isProvince is not sent to the server; it is captured (hence final)
                            // and passed back unchanged, so a call with false yields
                            // getProvinceAndCitySuccess(bean, false).
                            mView.getProvinceAndCitySuccess(bean, isProvince);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            // Any error in the chain, network or parsing, lands here without its
                            // Throwable. Without this second consumer RxJava would raise
                            // OnErrorNotImplementedException for a failed request.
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
        // cityId goes into the JSON as given, with no check that it came from the province and
        // city reply.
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
     * Saves the profile; on a reply the submitted values are handed back with the bean.
     */
    @Override
    public void submitFillMessageMethod(final int provinceId, final String provinceName,
            final int cityId,
                                        final String cityName, final int schoolId,
                                                final String schoolName,
                                        final String name) {
        // Argument order must match RequestUtils.getFillMessageJsonResult; ints and Strings
        // alternate, and a swap of two Strings, such as cityName and schoolName, would still
        // compile.
        String json = RequestUtils.getFillMessageJsonResult(provinceId, provinceName, cityId,
                cityName, schoolId, schoolName, name);
        mHttpApi.fillMessage(FormMessage.of(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FillMessageBean>() {
                    @Override
                    public void accept(FillMessageBean bean) throws Exception {
                        if (mView != null) {
                            // The view gets the values captured at call time, not values read from
                            // the reply; submitting cityId 12 and cityName "X" passes 12 and "X"
                            // back alongside the bean.
                            mView.accessSuccess(bean, provinceId, provinceName, cityId, cityName,
                                    schoolId, schoolName, name);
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
