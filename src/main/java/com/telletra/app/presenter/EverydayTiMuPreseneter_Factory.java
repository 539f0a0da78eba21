package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.http.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds EverydayTiMuPreseneter from its @Inject constructor (HttpApi, Context) and caches nothing
 * itself.
 */
public final class EverydayTiMuPreseneter_Factory implements Factory<EverydayTiMuPreseneter> {
  private final MembersInjector<EverydayTiMuPreseneter> everydayTiMuPreseneterMembersInjector;

  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public EverydayTiMuPreseneter_Factory(
      MembersInjector<EverydayTiMuPreseneter> everydayTiMuPreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.everydayTiMuPreseneterMembersInjector = everydayTiMuPreseneterMembersInjector;
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public EverydayTiMuPreseneter get() {
    // Every call builds a new presenter from fresh provider values, then hands it to the members
    // injector (noOp in every component, so nothing is set after construction).
    EverydayTiMuPreseneter instance =
        new EverydayTiMuPreseneter(httpApiProvider.get(), contextProvider.get());
    everydayTiMuPreseneterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<EverydayTiMuPreseneter> create(
      MembersInjector<EverydayTiMuPreseneter> everydayTiMuPreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    return new EverydayTiMuPreseneter_Factory(
        everydayTiMuPreseneterMembersInjector, httpApiProvider, contextProvider);
  }
}
