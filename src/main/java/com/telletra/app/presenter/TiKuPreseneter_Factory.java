package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.http.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds TiKuPreseneter from its @Inject constructor (HttpApi, Context) and caches nothing itself.
 */
public final class TiKuPreseneter_Factory implements Factory<TiKuPreseneter> {
  private final MembersInjector<TiKuPreseneter> tiKuPreseneterMembersInjector;

  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public TiKuPreseneter_Factory(
      MembersInjector<TiKuPreseneter> tiKuPreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.tiKuPreseneterMembersInjector = tiKuPreseneterMembersInjector;
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TiKuPreseneter get() {
    // Every call builds a new presenter from fresh provider values, then hands it to the members
    // injector (noOp in every component, so nothing is set after construction).
    TiKuPreseneter instance =
        new TiKuPreseneter(httpApiProvider.get(), contextProvider.get());
    tiKuPreseneterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TiKuPreseneter> create(
      MembersInjector<TiKuPreseneter> tiKuPreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    return new TiKuPreseneter_Factory(
        tiKuPreseneterMembersInjector, httpApiProvider, contextProvider);
  }
}
