/*
 * Injects the presenter into an AnswerDetailActivity by passing the activity and the stored
 * Provider to BaseMVPActivity_MembersInjector.injectMPresenter. The constructor and create only
 * keep the provider; injectMembers throws NullPointerException for a null activity and otherwise
 * delegates.
 */
package com.telletra.app.view.answer_question;

import com.telletra.app.base.BaseMVPActivity_MembersInjector;
import com.telletra.app.presenter.AnswerDetailPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnswerDetailActivity_MembersInjector implements MembersInjector<AnswerDetailActivity> {
  private final Provider<AnswerDetailPreseneter> mPresenterProvider;

  public AnswerDetailActivity_MembersInjector(Provider<AnswerDetailPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AnswerDetailActivity> create(
      Provider<AnswerDetailPreseneter> mPresenterProvider) {
    return new AnswerDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AnswerDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
