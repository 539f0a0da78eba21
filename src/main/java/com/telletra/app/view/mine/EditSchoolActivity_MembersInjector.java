/*
 * Injects the presenter into an EditSchoolActivity by passing the activity and the presenter
 * provider to the base activity's injector. The provider arrives through the constructor or create
 * and is reused on every call. A null activity is rejected with a NullPointerException.
 */
package com.telletra.app.view.mine;

import com.telletra.app.base.BaseMVPActivity_MembersInjector;
import com.telletra.app.presenter.EditSchoolPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditSchoolActivity_MembersInjector implements MembersInjector<EditSchoolActivity> {
  private final Provider<EditSchoolPreseneter> mPresenterProvider;

  public EditSchoolActivity_MembersInjector(Provider<EditSchoolPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditSchoolActivity> create(
      Provider<EditSchoolPreseneter> mPresenterProvider) {
    return new EditSchoolActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditSchoolActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
