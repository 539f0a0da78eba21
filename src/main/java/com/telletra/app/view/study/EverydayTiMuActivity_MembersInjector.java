/*
 * Dagger injector that gives an EverydayTiMuActivity its EverydayTiMuPreseneter by passing the
 * provider to BaseMVPActivity_MembersInjector, which fills the inherited presenter field.
 */
package com.telletra.app.view.study;

import com.telletra.app.base.BaseMVPActivity_MembersInjector;
import com.telletra.app.presenter.EverydayTiMuPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EverydayTiMuActivity_MembersInjector
    implements MembersInjector<EverydayTiMuActivity> {
  private final Provider<EverydayTiMuPreseneter> mPresenterProvider;

  public EverydayTiMuActivity_MembersInjector(
      Provider<EverydayTiMuPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EverydayTiMuActivity> create(
      Provider<EverydayTiMuPreseneter> mPresenterProvider) {
    return new EverydayTiMuActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EverydayTiMuActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is consulted on each injection, so the activity gets whatever instance the
    // component's provider returns.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
