/*
 * Supplies the presenter for the fill-message activity: create() wraps the Provider, and
 * injectMembers rejects a null activity with NullPointerException, then passes the activity and
 * provider to the base MVP activity's injector helper, so the presenter is set through the base
 * class and not by a field of this activity.
 */
package com.telletra.app.view.assessment;

import com.telletra.app.base.BaseMVPActivity_MembersInjector;
import com.telletra.app.presenter.FillMessagePreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FillMessageActivity_MembersInjector implements MembersInjector<FillMessageActivity> {
  private final Provider<FillMessagePreseneter> mPresenterProvider;

  public FillMessageActivity_MembersInjector(Provider<FillMessagePreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FillMessageActivity> create(
      Provider<FillMessagePreseneter> mPresenterProvider) {
    return new FillMessageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FillMessageActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
