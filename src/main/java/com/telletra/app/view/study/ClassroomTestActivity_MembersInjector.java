/*
 * Gives ClassroomTestActivity its presenter. injectMembers rejects a null instance with a
 * NullPointerException, then passes the activity and the presenter provider to
 * BaseMVPActivity_MembersInjector.injectMPresenter. create is a static factory that is equivalent
 * to the constructor.
 */
package com.telletra.app.view.study;

import com.telletra.app.base.BaseMVPActivity_MembersInjector;
import com.telletra.app.presenter.ClassroomTestPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassroomTestActivity_MembersInjector
    implements MembersInjector<ClassroomTestActivity> {
  /**
   * The provider itself is stored and passed on, not a presenter resolved at construction.
   */
  private final Provider<ClassroomTestPreseneter> mPresenterProvider;

  public ClassroomTestActivity_MembersInjector(
      Provider<ClassroomTestPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ClassroomTestActivity> create(
      Provider<ClassroomTestPreseneter> mPresenterProvider) {
    return new ClassroomTestActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ClassroomTestActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
