/*
 * Fills RegistActivity's presenter field for Dagger. The provider given at construction is kept;
 * injectMembers rejects a null activity and then delegates to
 * BaseMVPActivity_MembersInjector.injectMPresenter.
 */
package com.telletra.app.view.login;

import com.telletra.app.base.BaseMVPActivity_MembersInjector;
import com.telletra.app.presenter.RegistPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistActivity_MembersInjector implements MembersInjector<RegistActivity> {
  /**
   * Passed on to injectMPresenter as the provider itself rather than as an already-created
   * presenter.
   */
  private final Provider<RegistPreseneter> mPresenterProvider;

  public RegistActivity_MembersInjector(Provider<RegistPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegistActivity> create(
      Provider<RegistPreseneter> mPresenterProvider) {
    return new RegistActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegistActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
