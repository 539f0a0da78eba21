/*
 * Gives an EditDataActivity its presenter by passing the stored provider to the shared base-class
 * helper; create is a static shortcut for the constructor.
 */
package com.telletra.app.view.mine;

import com.telletra.app.base.BaseMVPActivity_MembersInjector;
import com.telletra.app.presenter.EditDataPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets only the presenter of EditDataActivity, through the shared base-class helper; the views are
 * bound separately.
 */
public final class EditDataActivity_MembersInjector implements MembersInjector<EditDataActivity> {
  /**
   * This field is only stored and get is never called on it here, so each injection's presenter
   * comes through the helper.
   */
  private final Provider<EditDataPreseneter> mPresenterProvider;

  public EditDataActivity_MembersInjector(Provider<EditDataPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditDataActivity> create(
      Provider<EditDataPreseneter> mPresenterProvider) {
    return new EditDataActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditDataActivity instance) {
    // Rejects a null activity with a NullPointerException before the helper is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
