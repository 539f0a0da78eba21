/*
 * Dagger members injector for AnswerQuestionFragment. It holds a Provider for the presenter, and
 * injectMembers passes the fragment and that provider to the base fragment's injector, which
 * assigns mPresenter. create is the static factory that builds it.
 */
package com.telletra.app.view.main;

import com.telletra.app.base.BaseMVPFragment_MembersInjector;
import com.telletra.app.presenter.AfterCourseQuestionPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnswerQuestionFragment_MembersInjector implements MembersInjector<AnswerQuestionFragment> {
  private final Provider<AfterCourseQuestionPreseneter> mPresenterProvider;

  public AnswerQuestionFragment_MembersInjector(
      Provider<AfterCourseQuestionPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AnswerQuestionFragment> create(
      Provider<AfterCourseQuestionPreseneter> mPresenterProvider) {
    return new AnswerQuestionFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AnswerQuestionFragment instance) {
    // A null instance is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
