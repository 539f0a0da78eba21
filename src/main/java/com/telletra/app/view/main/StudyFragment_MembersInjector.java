/*
 * Supplies a StudyFragment with its presenter. The injector holds a StudyPreseneter provider and,
 * in injectMembers, passes the fragment and that provider to
 * BaseMVPFragment_MembersInjector.injectMPresenter.
 */
package com.telletra.app.view.main;

import com.telletra.app.base.BaseMVPFragment_MembersInjector;
import com.telletra.app.presenter.StudyPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyFragment_MembersInjector
    implements MembersInjector<StudyFragment> {
  private final Provider<StudyPreseneter> mPresenterProvider;

  public StudyFragment_MembersInjector(Provider<StudyPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudyFragment> create(
      Provider<StudyPreseneter> mPresenterProvider) {
    return new StudyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudyFragment instance) {
    // A null fragment is rejected with a NullPointerException before any injection work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
