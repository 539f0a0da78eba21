/*
 * Supplies the activity's presenter field from a Provider: create and the constructor only store
 * the provider, and injectMembers passes the activity and that provider to the base activity's
 * injector. Injecting into a null activity throws NullPointerException with an explicit message.
 */
package com.telletra.app.view.answer_question;

import com.telletra.app.base.BaseMVPActivity_MembersInjector;
import com.telletra.app.presenter.AfterCourseQuestionPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AfterCourseQuestionActivity_MembersInjector implements MembersInjector<AfterCourseQuestionActivity> {
  private final Provider<AfterCourseQuestionPreseneter> mPresenterProvider;

  public AfterCourseQuestionActivity_MembersInjector(
      Provider<AfterCourseQuestionPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AfterCourseQuestionActivity> create(
      Provider<AfterCourseQuestionPreseneter> mPresenterProvider) {
    return new AfterCourseQuestionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AfterCourseQuestionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
