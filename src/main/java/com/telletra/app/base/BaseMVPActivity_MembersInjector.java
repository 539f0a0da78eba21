package com.telletra.app.base;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field declared by BaseMVPActivity. Every screen's own injector calls the
 * static helper, which lives here because the field is visible only inside this package.
 */
public final class BaseMVPActivity_MembersInjector<T extends BasePresenter>
    implements MembersInjector<BaseMVPActivity<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseMVPActivity_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter> MembersInjector<BaseMVPActivity<T>> create(
      Provider<T> mPresenterProvider) {
    return new BaseMVPActivity_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseMVPActivity<T> instance) {
    // A null target fails here with a clear message rather than on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Takes one presenter from the provider on each call and stores it in instance.mPresenter.
   */
  public static <T extends BasePresenter> void injectMPresenter(
      BaseMVPActivity<T> instance, Provider<T> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
