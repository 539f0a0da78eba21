/*
 * Dagger members injector for EditNickNameActivity. create wraps a presenter Provider, and
 * injectMembers passes that provider on to BaseMVPActivity_MembersInjector.injectMPresenter
 * together with the activity.
 */
package com.telletra.app.view.mine;

import com.telletra.app.base.BaseMVPActivity_MembersInjector;
import com.telletra.app.presenter.EditNickNamePreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditNickNameActivity_MembersInjector
    implements MembersInjector<EditNickNameActivity> {
  private final Provider<EditNickNamePreseneter> mPresenterProvider;

  public EditNickNameActivity_MembersInjector(Provider<EditNickNamePreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditNickNameActivity> create(
      Provider<EditNickNamePreseneter> mPresenterProvider) {
    return new EditNickNameActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditNickNameActivity instance) {
    // A null activity is rejected with a NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
