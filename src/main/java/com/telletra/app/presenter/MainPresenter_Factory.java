package com.telletra.app.presenter;

import android.content.Context;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.telletra.app.http.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds MainPresenter from its @Inject constructor (HttpApi, RxPermissions, Context) and caches
 * nothing itself.
 */
public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> mainPresenterMembersInjector;

  private final Provider<HttpApi> httpApiProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  private final Provider<Context> contextProvider;

  public MainPresenter_Factory(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<Context> contextProvider) {
    this.mainPresenterMembersInjector = mainPresenterMembersInjector;
    this.httpApiProvider = httpApiProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MainPresenter get() {
    // Every call builds a new presenter from fresh provider values, then hands it to the members
    // injector (noOp in every component, so nothing is set after construction).
    MainPresenter instance =
        new MainPresenter(httpApiProvider.get(), rxPermissionsProvider.get(),
            contextProvider.get());
    mainPresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<Context> contextProvider) {
    return new MainPresenter_Factory(
        mainPresenterMembersInjector, httpApiProvider, rxPermissionsProvider, contextProvider);
  }
}
