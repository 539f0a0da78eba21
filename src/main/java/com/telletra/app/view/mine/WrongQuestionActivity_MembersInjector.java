/*
 * Sets WrongQuestionActivity's presenter by passing the presenter provider to the base-activity
 * injector, which writes the field declared in BaseMVPActivity. injectMembers rejects a null
 * instance before touching the provider.
 */
package com.telletra.app.view.mine;

import com.telletra.app.base.BaseMVPActivity_MembersInjector;
import com.telletra.app.presenter.WrongQuestionPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WrongQuestionActivity_MembersInjector implements MembersInjector<WrongQuestionActivity> {
  private final Provider<WrongQuestionPreseneter> mPresenterProvider;

  public WrongQuestionActivity_MembersInjector(Provider<WrongQuestionPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WrongQuestionActivity> create(
      Provider<WrongQuestionPreseneter> mPresenterProvider) {
    return new WrongQuestionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WrongQuestionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field lives in the base class, so its injector does the assignment.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
