/*
 * Injects the presenter into ClassificationDetailListActivity for Dagger. It keeps a provider for
 * the presenter and, in injectMembers, passes the activity and that provider to
 * BaseMVPActivity_MembersInjector.injectMPresenter.
 */
package com.telletra.app.view.wrong_question;

import com.telletra.app.base.BaseMVPActivity_MembersInjector;
import com.telletra.app.presenter.ClassificationDetailListPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassificationDetailListActivity_MembersInjector implements MembersInjector<ClassificationDetailListActivity> {
  private final Provider<ClassificationDetailListPreseneter> mPresenterProvider;

  public ClassificationDetailListActivity_MembersInjector(Provider<ClassificationDetailListPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ClassificationDetailListActivity> create(Provider<ClassificationDetailListPreseneter> mPresenterProvider) {
    return new ClassificationDetailListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ClassificationDetailListActivity instance) {
    // A null instance is rejected before any injection is attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
