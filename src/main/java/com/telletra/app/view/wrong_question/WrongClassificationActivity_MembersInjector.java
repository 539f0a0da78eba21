/*
 * Injects the presenter into WrongClassificationActivity for Dagger. It keeps a presenter provider
 * and, in injectMembers, passes the activity and that provider to
 * BaseMVPActivity_MembersInjector.injectMPresenter.
 */
package com.telletra.app.view.wrong_question;

import com.telletra.app.base.BaseMVPActivity_MembersInjector;
import com.telletra.app.presenter.WrongClassificationPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WrongClassificationActivity_MembersInjector implements MembersInjector<WrongClassificationActivity> {
  private final Provider<WrongClassificationPreseneter> mPresenterProvider;

  public WrongClassificationActivity_MembersInjector(Provider<WrongClassificationPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WrongClassificationActivity> create(Provider<WrongClassificationPreseneter> mPresenterProvider) {
    return new WrongClassificationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WrongClassificationActivity instance) {
    // A null instance is rejected before any injection is attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
