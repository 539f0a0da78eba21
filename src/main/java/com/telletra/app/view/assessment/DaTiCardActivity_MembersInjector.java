/*
 * Puts a presenter into the answer-card activity: create() wraps a presenter Provider, and
 * injectMembers hands that provider and the activity to the base MVP activity's injector helper.
 */
package com.telletra.app.view.assessment;

import com.telletra.app.base.BaseMVPActivity_MembersInjector;
import com.telletra.app.presenter.DaTiCardPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DaTiCardActivity_MembersInjector implements MembersInjector<DaTiCardActivity> {
  private final Provider<DaTiCardPreseneter> mPresenterProvider;

  public DaTiCardActivity_MembersInjector(Provider<DaTiCardPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DaTiCardActivity> create(
      Provider<DaTiCardPreseneter> mPresenterProvider) {
    return new DaTiCardActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DaTiCardActivity instance) {
    // A null activity is rejected with NullPointerException before anything is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
