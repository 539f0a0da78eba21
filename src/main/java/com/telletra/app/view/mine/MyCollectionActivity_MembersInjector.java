/*
 * Injects the presenter into a MyCollectionActivity by passing the activity and its stored
 * presenter provider to BaseMVPActivity_MembersInjector.injectMPresenter, after rejecting a null
 * activity with a NullPointerException.
 */
package com.telletra.app.view.mine;

import com.telletra.app.base.BaseMVPActivity_MembersInjector;
import com.telletra.app.presenter.MyCollectionPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCollectionActivity_MembersInjector implements MembersInjector<MyCollectionActivity> {
  private final Provider<MyCollectionPreseneter> mPresenterProvider;

  public MyCollectionActivity_MembersInjector(Provider<MyCollectionPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory equivalent to the constructor, returning the injector as a MembersInjector
   * typed to MyCollectionActivity.
   */
  public static MembersInjector<MyCollectionActivity> create(
      Provider<MyCollectionPreseneter> mPresenterProvider) {
    return new MyCollectionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyCollectionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
