/*
 * Fills the presenter of a HonorRollActivity from a provider. The assignment is passed to the base
 * activity's injector, which sets the mPresenter field of the base class.
 */
package com.telletra.app.view.assessment;

import com.telletra.app.base.BaseMVPActivity_MembersInjector;
import com.telletra.app.presenter.HonorRollPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HonorRollActivity_MembersInjector
    implements MembersInjector<HonorRollActivity> {
  /**
   * Supplies the presenter instance handed to the activity at each injection.
   */
  private final Provider<HonorRollPreseneter> mPresenterProvider;

  public HonorRollActivity_MembersInjector(Provider<HonorRollPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HonorRollActivity> create(
      Provider<HonorRollPreseneter> mPresenterProvider) {
    return new HonorRollActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HonorRollActivity instance) {
    // Rejects a null activity up front with a clear message instead of failing inside the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
