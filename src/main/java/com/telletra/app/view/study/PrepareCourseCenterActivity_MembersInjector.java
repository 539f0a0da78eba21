/*
 * Supplies the activity's presenter. create wraps a provider, and injectMembers rejects a null
 * activity with NullPointerException. It then hands the activity and the provider to the base
 * activity's injector, which sets the presenter field.
 */
package com.telletra.app.view.study;

import com.telletra.app.base.BaseMVPActivity_MembersInjector;
import com.telletra.app.presenter.PrepareCourseCenterPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrepareCourseCenterActivity_MembersInjector implements MembersInjector<PrepareCourseCenterActivity> {
    private final Provider<PrepareCourseCenterPreseneter> mPresenterProvider;

    public PrepareCourseCenterActivity_MembersInjector(Provider<PrepareCourseCenterPreseneter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PrepareCourseCenterActivity> create(Provider<PrepareCourseCenterPreseneter> mPresenterProvider) {
        return new PrepareCourseCenterActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PrepareCourseCenterActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Injection is delegated to the base class injector because the mPresenter field belongs
        // to BaseMVPActivity.
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
