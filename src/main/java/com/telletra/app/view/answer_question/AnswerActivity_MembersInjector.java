/*
 * Injects the presenter into an AnswerActivity by passing the activity and the stored Provider to
 * BaseMVPActivity_MembersInjector.injectMPresenter. create and the constructor only keep the
 * provider; injectMembers throws NullPointerException for a null activity before injecting.
 */
package com.telletra.app.view.answer_question;

import com.telletra.app.base.BaseMVPActivity_MembersInjector;
import com.telletra.app.presenter.AnswerPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnswerActivity_MembersInjector implements MembersInjector<AnswerActivity> {
  private final Provider<AnswerPreseneter> mPresenterProvider;

  public AnswerActivity_MembersInjector(Provider<AnswerPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AnswerActivity> create(
      Provider<AnswerPreseneter> mPresenterProvider) {
    return new AnswerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AnswerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
