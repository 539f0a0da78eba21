/*
 * Injects the presenter into a ModifyPasswordActivity by passing the activity and the stored
 * presenter provider to BaseMVPActivity_MembersInjector.injectMPresenter.
 */
package com.telletra.app.view.mine;

import com.telletra.app.base.BaseMVPActivity_MembersInjector;
import com.telletra.app.presenter.ModifyPasswordPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyPasswordActivity_MembersInjector implements MembersInjector<ModifyPasswordActivity> {
  /**
   * Held for the life of the injector and passed along on every injectMembers call.
   */
  private final Provider<ModifyPasswordPreseneter> mPresenterProvider;

  public ModifyPasswordActivity_MembersInjector(
      Provider<ModifyPasswordPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ModifyPasswordActivity> create(
      Provider<ModifyPasswordPreseneter> mPresenterProvider) {
    return new ModifyPasswordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ModifyPasswordActivity instance) {
    // A null activity fails at once with a NullPointerException, before anything is passed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
