package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.http.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds DaTiCardPreseneter from its @Inject constructor (HttpApi, Context) and caches nothing
 * itself.
 */
public final class DaTiCardPreseneter_Factory implements Factory<DaTiCardPreseneter> {
  private final MembersInjector<DaTiCardPreseneter> daTiCardPreseneterMembersInjector;

  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public DaTiCardPreseneter_Factory(
      MembersInjector<DaTiCardPreseneter> daTiCardPreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.daTiCardPreseneterMembersInjector = daTiCardPreseneterMembersInjector;
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DaTiCardPreseneter get() {
    // Every call builds a new presenter from fresh provider values, then hands it to the members
    // injector (noOp in every component, so nothing is set after construction).
    DaTiCardPreseneter instance =
        new DaTiCardPreseneter(httpApiProvider.get(), contextProvider.get());
    daTiCardPreseneterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DaTiCardPreseneter> create(
      MembersInjector<DaTiCardPreseneter> daTiCardPreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    return new DaTiCardPreseneter_Factory(
        daTiCardPreseneterMembersInjector, httpApiProvider, contextProvider);
  }
}
