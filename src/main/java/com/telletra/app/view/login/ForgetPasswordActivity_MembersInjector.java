/*
 * Fills the presenter of ForgetPasswordActivity for Dagger: it holds the presenter Provider and,
 * in injectMembers, passes it to BaseMVPActivity_MembersInjector.injectMPresenter, which sets the
 * field declared on the base activity.
 */
package com.telletra.app.view.login;

import com.telletra.app.base.BaseMVPActivity_MembersInjector;
import com.telletra.app.presenter.ForgetPasswordPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPasswordActivity_MembersInjector
    implements MembersInjector<ForgetPasswordActivity> {
  private final Provider<ForgetPasswordPreseneter> mPresenterProvider;

  public ForgetPasswordActivity_MembersInjector(
      Provider<ForgetPasswordPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ForgetPasswordActivity> create(
      Provider<ForgetPasswordPreseneter> mPresenterProvider) {
    return new ForgetPasswordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ForgetPasswordActivity instance) {
    // A null activity is rejected with NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
