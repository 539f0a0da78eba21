/*
 * Supplies a QuizActivity with its presenter. The provider passed to the constructor or to create
 * is stored, and injectMembers hands it with the activity to the base activity's injector, which
 * sets the presenter field.
 */
package com.telletra.app.view.answer_question;

import com.telletra.app.base.BaseMVPActivity_MembersInjector;
import com.telletra.app.presenter.QuizPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuizActivity_MembersInjector implements MembersInjector<QuizActivity> {
  private final Provider<QuizPreseneter> mPresenterProvider;

  public QuizActivity_MembersInjector(Provider<QuizPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QuizActivity> create(
      Provider<QuizPreseneter> mPresenterProvider) {
    return new QuizActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(QuizActivity instance) {
    // A null activity is rejected with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
