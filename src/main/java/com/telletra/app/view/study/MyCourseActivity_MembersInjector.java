/*
 * Fills MyCourseActivity's presenter from a Dagger provider by delegating to the base activity's
 * injector, which sets mPresenter.
 */
package com.telletra.app.view.study;

import com.telletra.app.base.BaseMVPActivity_MembersInjector;
import com.telletra.app.presenter.MyCoursePreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCourseActivity_MembersInjector implements MembersInjector<MyCourseActivity> {
  private final Provider<MyCoursePreseneter> mPresenterProvider;

  public MyCourseActivity_MembersInjector(Provider<MyCoursePreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyCourseActivity> create(
      Provider<MyCoursePreseneter> mPresenterProvider) {
    return new MyCourseActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyCourseActivity instance) {
    // A null activity is rejected with NullPointerException before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }

}
