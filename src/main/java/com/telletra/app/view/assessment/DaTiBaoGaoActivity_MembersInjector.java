/*
 * Fills a DaTiBaoGaoActivity by passing its stored presenter Provider to
 * BaseMVPActivity_MembersInjector.injectMPresenter, which sets mPresenter. create and the
 * constructor only keep that Provider, and injectMembers throws NullPointerException for a null
 * instance.
 */
package com.telletra.app.view.assessment;

import com.telletra.app.base.BaseMVPActivity_MembersInjector;
import com.telletra.app.presenter.DaTiBaoGaoPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DaTiBaoGaoActivity_MembersInjector implements MembersInjector<DaTiBaoGaoActivity> {
  private final Provider<DaTiBaoGaoPreseneter> mPresenterProvider;

  public DaTiBaoGaoActivity_MembersInjector(Provider<DaTiBaoGaoPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DaTiBaoGaoActivity> create(
      Provider<DaTiBaoGaoPreseneter> mPresenterProvider) {
    return new DaTiBaoGaoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DaTiBaoGaoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
