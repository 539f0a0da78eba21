/*
 * Dagger MembersInjector for LoginActivity: create wraps a presenter Provider, and injectMembers
 * checks the target and then hands that provider to the base-activity injector.
 */
package com.telletra.app.view.login;

import com.telletra.app.base.BaseMVPActivity_MembersInjector;
import com.telletra.app.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets only the presenter of LoginActivity, through the shared base-class helper; the views are
 * bound separately.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  /**
   * Kept as a Provider and passed on unchanged to the base helper on each injectMembers call.
   */
  private final Provider<LoginPresenter> mPresenterProvider;

  public LoginActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginPresenter> mPresenterProvider) {
    return new LoginActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null target fails with NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
