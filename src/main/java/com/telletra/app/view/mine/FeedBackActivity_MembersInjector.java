/*
 * Supplies FeedBackActivity's presenter by handing the stored provider to the same base-class
 * helper the other activities' injectors use.
 */
package com.telletra.app.view.mine;

import com.telletra.app.base.BaseMVPActivity_MembersInjector;
import com.telletra.app.presenter.FeedBackPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets only the presenter of FeedBackActivity, through the shared base-class helper; the views are
 * bound separately.
 */
public final class FeedBackActivity_MembersInjector implements MembersInjector<FeedBackActivity> {
  /**
   * Final and set once by the constructor; the provider is forwarded unchanged on every
   * injectMembers call.
   */
  private final Provider<FeedBackPreseneter> mPresenterProvider;

  public FeedBackActivity_MembersInjector(Provider<FeedBackPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FeedBackActivity> create(
      Provider<FeedBackPreseneter> mPresenterProvider) {
    return new FeedBackActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FeedBackActivity instance) {
    // Throws for a null activity so the helper never receives one.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
