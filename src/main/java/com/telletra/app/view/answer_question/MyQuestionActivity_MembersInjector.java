/*
 * Puts the presenter into a MyQuestionActivity by handing its provider to the base activity's
 * injector, so mPresenter is set through BaseMVPActivity. The provider is kept from the
 * constructor or create, and injectMembers rejects a null activity with a NullPointerException.
 */
package com.telletra.app.view.answer_question;

import com.telletra.app.base.BaseMVPActivity_MembersInjector;
import com.telletra.app.presenter.MyQuestionPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyQuestionActivity_MembersInjector implements MembersInjector<MyQuestionActivity> {
  private final Provider<MyQuestionPreseneter> mPresenterProvider;

  public MyQuestionActivity_MembersInjector(Provider<MyQuestionPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyQuestionActivity> create(
      Provider<MyQuestionPreseneter> mPresenterProvider) {
    return new MyQuestionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyQuestionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
