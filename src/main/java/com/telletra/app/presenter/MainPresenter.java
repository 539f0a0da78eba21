/*
 * Two separate jobs share the attached view: a runtime request for WRITE_EXTERNAL_STORAGE through
 * RxPermissions, and a version check against the server. Each result goes to one of two view
 * callbacks, one for success and one for refusal or failure, and is dropped if detachView has run.
 * checkUpdate passes the Context to RequestUtils to build its request; checkPermissions needs only
 * the injected RxPermissions.
 */
package com.telletra.app.presenter;

import android.Manifest;
import android.content.Context;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.telletra.app.bean.response.UpdateVersionBean;
import com.telletra.app.contract.MainContract;
import com.telletra.app.http.HttpApi;
import com.telletra.app.http.RequestUtils;
import com.telletra.app.util.AppUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 主页: checks for a newer app version on user/version and asks for the storage permission
 * the update download needs.
 */
public class MainPresenter implements MainContract.Presenter {

    private HttpApi mHttpApi;
    /**
     * Injected rather than built here; MainPresenter_Factory takes it from its own provider.
     */
    private RxPermissions mRxPermissions;
    private Context mContext;
    private MainContract.View mView;

    @Inject
    public MainPresenter(HttpApi httpApi, RxPermissions rxPermissions, Context context) {
        this.mHttpApi = httpApi;
        this.mRxPermissions = rxPermissions;
        this.mContext = context;
    }

    @Override
    public void attachView(MainContract.View view) {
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
     * Asks for external storage write access; granted goes to getPermissionSuccess, refused to
     * showPermissionDialog.
     */
    @Override
    public void checkPermissions() {
        // RxPermissions emits one Boolean, true only when every requested permission is granted.
        // With the single permission here, that is just that permission's result.
        mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (mView != null) {
                            // The Boolean is auto-unboxed here. The false branch covers a plain
                            // refusal and also a refusal with "don't ask again".
                            if (granted) {
                                mView.getPermissionSuccess();
                            } else {
                                mView.showPermissionDialog();
                            }
                        }
                    }
                });
    }

    /**
     * Sends the installed version code and name; the server's latest version goes to
     * accessUpdateVersionSuccess, a failed request to accessUpdateVersionFailed.
     */
    @Override
    public void checkUpdate() {
        // The sign is made from the current time in milliseconds, so it differs on every call,
        // unlike the phone-based signs of the other presenters.
        String json = RequestUtils.getRequestUpdateVersionJsonResult(AppUtil.getSign(System.currentTimeMillis() + ""), mContext);
        mHttpApi.updateVersion(FormMessage.of(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UpdateVersionBean>() {
                    @Override
                    public void accept(UpdateVersionBean bean) throws Exception {
                        if (mView != null) {
                            mView.accessUpdateVersionSuccess(bean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The throwable is dropped; the view gets only the failure callback.
                        if (mView != null) {
                            mView.accessUpdateVersionFailed();
                        }
                    }
                });
    }
}
