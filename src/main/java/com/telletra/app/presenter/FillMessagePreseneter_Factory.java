package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.http.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds FillMessagePreseneter from its @Inject constructor (HttpApi, Context) and caches nothing
 * itself.
 */
public final class FillMessagePreseneter_Factory implements Factory<FillMessagePreseneter> {
  private final MembersInjector<FillMessagePreseneter> fillMessagePreseneterMembersInjector;

  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public FillMessagePreseneter_Factory(
      MembersInjector<FillMessagePreseneter> fillMessagePreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.fillMessagePreseneterMembersInjector = fillMessagePreseneterMembersInjector;
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FillMessagePreseneter get() {
    // Every call builds a new presenter from fresh provider values, then hands it to the members
    // injector (noOp in every component, so nothing is set after construction).
    FillMessagePreseneter instance =
        new FillMessagePreseneter(httpApiProvider.get(), contextProvider.get());
    fillMessagePreseneterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FillMessagePreseneter> create(
      MembersInjector<FillMessagePreseneter> fillMessagePreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    return new FillMessagePreseneter_Factory(
        fillMessagePreseneterMembersInjector, httpApiProvider, contextProvider);
  }
}
