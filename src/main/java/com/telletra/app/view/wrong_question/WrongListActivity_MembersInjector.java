/*
 * Dagger members injector for the activity: it holds a provider for the presenter, and
 * injectMembers passes the activity and that provider to the base activity's injector, which sets
 * mPresenter.
 */
package com.telletra.app.view.wrong_question;

import com.telletra.app.base.BaseMVPActivity_MembersInjector;
import com.telletra.app.presenter.WrongListPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WrongListActivity_MembersInjector implements MembersInjector<WrongListActivity> {
  private final Provider<WrongListPreseneter> mPresenterProvider;

  public WrongListActivity_MembersInjector(Provider<WrongListPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WrongListActivity> create(
      Provider<WrongListPreseneter> mPresenterProvider) {
    return new WrongListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WrongListActivity instance) {
    // Rejects a null activity with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
