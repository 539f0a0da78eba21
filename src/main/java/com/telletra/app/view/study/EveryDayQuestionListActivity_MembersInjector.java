/*
 * Dagger member injector that sets the activity's presenter. injectMembers rejects a null
 * activity. It then passes the stored Provider to the base class injector, which assigns
 * mPresenter, so the activity has no injection fields of its own.
 */
package com.telletra.app.view.study;

import com.telletra.app.base.BaseMVPActivity_MembersInjector;
import com.telletra.app.presenter.EveryDayQuestionListPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EveryDayQuestionListActivity_MembersInjector implements MembersInjector<EveryDayQuestionListActivity> {
  private final Provider<EveryDayQuestionListPreseneter> mPresenterProvider;

  public EveryDayQuestionListActivity_MembersInjector(
      Provider<EveryDayQuestionListPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EveryDayQuestionListActivity> create(
      Provider<EveryDayQuestionListPreseneter> mPresenterProvider) {
    return new EveryDayQuestionListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EveryDayQuestionListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Provider itself is passed on, so the base injector decides when the presenter instance
    // is obtained.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
