/*
 * Injects CompetitionTestActivity's presenter: injectMembers rejects a null instance, then the
 * base activity injector sets mPresenter from the stored provider.
 */
package com.telletra.app.view.study;

import com.telletra.app.base.BaseMVPActivity_MembersInjector;
import com.telletra.app.presenter.CompetitionTestPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompetitionTestActivity_MembersInjector implements MembersInjector<CompetitionTestActivity> {
  private final Provider<CompetitionTestPreseneter> mPresenterProvider;

  public CompetitionTestActivity_MembersInjector(Provider<CompetitionTestPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that wraps the given presenter provider in a new injector.
   */
  public static MembersInjector<CompetitionTestActivity> create(Provider<CompetitionTestPreseneter> mPresenterProvider) {
    return new CompetitionTestActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CompetitionTestActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
