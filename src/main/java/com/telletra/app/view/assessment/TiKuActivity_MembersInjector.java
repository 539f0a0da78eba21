/*
 * Fills the presenter of a TiKuActivity from a provider. It gives the assignment to the base
 * activity's injector, which sets the mPresenter field declared there.
 */
package com.telletra.app.view.assessment;

import com.telletra.app.base.BaseMVPActivity_MembersInjector;
import com.telletra.app.presenter.TiKuPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TiKuActivity_MembersInjector implements MembersInjector<TiKuActivity> {
  private final Provider<TiKuPreseneter> mPresenterProvider;

  public TiKuActivity_MembersInjector(Provider<TiKuPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TiKuActivity> create(Provider<TiKuPreseneter> mPresenterProvider) {
    return new TiKuActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TiKuActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Called only after the null check, so the base injector always receives a real activity.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
