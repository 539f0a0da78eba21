/*
 * Supplies an AfterCourseDaTiResultActivity with its presenter. The provider given to the
 * constructor or to create is stored, and injectMembers passes it with the activity to the base
 * activity's injector, which sets mPresenter.
 */
package com.telletra.app.view.assessment;

import com.telletra.app.base.BaseMVPActivity_MembersInjector;
import com.telletra.app.presenter.AfterCourseDaTiResultPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AfterCourseDaTiResultActivity_MembersInjector implements MembersInjector<AfterCourseDaTiResultActivity> {
  private final Provider<AfterCourseDaTiResultPreseneter> mPresenterProvider;

  public AfterCourseDaTiResultActivity_MembersInjector(
      Provider<AfterCourseDaTiResultPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AfterCourseDaTiResultActivity> create(
      Provider<AfterCourseDaTiResultPreseneter> mPresenterProvider) {
    return new AfterCourseDaTiResultActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AfterCourseDaTiResultActivity instance) {
    // A null activity fails fast with a NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
