package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.http.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ForgetPasswordPreseneter from its @Inject constructor (HttpApi, Context) and caches
 * nothing itself.
 */
public final class ForgetPasswordPreseneter_Factory implements Factory<ForgetPasswordPreseneter> {
  private final MembersInjector<ForgetPasswordPreseneter> forgetPasswordPreseneterMembersInjector;

  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public ForgetPasswordPreseneter_Factory(
      MembersInjector<ForgetPasswordPreseneter> forgetPasswordPreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.forgetPasswordPreseneterMembersInjector = forgetPasswordPreseneterMembersInjector;
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ForgetPasswordPreseneter get() {
    // Every call builds a new presenter from fresh provider values, then hands it to the members
    // injector (noOp in every component, so nothing is set after construction).
    ForgetPasswordPreseneter instance =
        new ForgetPasswordPreseneter(httpApiProvider.get(), contextProvider.get());
    forgetPasswordPreseneterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ForgetPasswordPreseneter> create(
      MembersInjector<ForgetPasswordPreseneter> forgetPasswordPreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    return new ForgetPasswordPreseneter_Factory(
        forgetPasswordPreseneterMembersInjector, httpApiProvider, contextProvider);
  }
}
