/*
 * Supplies the presenter to a MessageCenterActivity: the injector keeps a Provider and, in
 * injectMembers, passes it together with the activity to
 * BaseMVPActivity_MembersInjector.injectMPresenter.
 */
package com.telletra.app.view.answer_question;

import com.telletra.app.base.BaseMVPActivity_MembersInjector;
import com.telletra.app.presenter.MessageCenterPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageCenterActivity_MembersInjector implements MembersInjector<MessageCenterActivity> {
  private final Provider<MessageCenterPreseneter> mPresenterProvider;

  public MessageCenterActivity_MembersInjector(Provider<MessageCenterPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * create only wraps the provider; nothing is injected until injectMembers runs.
   */
  public static MembersInjector<MessageCenterActivity> create(Provider<MessageCenterPreseneter> mPresenterProvider) {
    return new MessageCenterActivity_MembersInjector(mPresenterProvider);
      }

  @Override
  public void injectMembers(MessageCenterActivity instance) {
    // A null activity is rejected with NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }

}
