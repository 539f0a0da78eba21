/*
 * Injects CourseDetailActivity's presenter: injectMembers throws on a null instance, otherwise the
 * base activity injector sets mPresenter from the provider passed to the constructor.
 */
package com.telletra.app.view.study;

import com.telletra.app.base.BaseMVPActivity_MembersInjector;
import com.telletra.app.presenter.CourseDetailPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseDetailActivity_MembersInjector implements MembersInjector<CourseDetailActivity> {
  private final Provider<CourseDetailPreseneter> mPresenterProvider;

  public CourseDetailActivity_MembersInjector(Provider<CourseDetailPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that wraps the given provider in a new injector.
   */
  public static MembersInjector<CourseDetailActivity> create(Provider<CourseDetailPreseneter> mPresenterProvider) {
    return new CourseDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CourseDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
