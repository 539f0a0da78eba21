package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.http.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds HonorRollPreseneter from its @Inject constructor (HttpApi, Context) and caches nothing
 * itself.
 */
public final class HonorRollPreseneter_Factory implements Factory<HonorRollPreseneter> {
  private final MembersInjector<HonorRollPreseneter> honorRollPreseneterMembersInjector;

  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public HonorRollPreseneter_Factory(
      MembersInjector<HonorRollPreseneter> honorRollPreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.honorRollPreseneterMembersInjector = honorRollPreseneterMembersInjector;
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public HonorRollPreseneter get() {
    // Every call builds a new presenter from fresh provider values, then hands it to the members
    // injector (noOp in every component, so nothing is set after construction).
    HonorRollPreseneter instance =
        new HonorRollPreseneter(httpApiProvider.get(), contextProvider.get());
    honorRollPreseneterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<HonorRollPreseneter> create(
      MembersInjector<HonorRollPreseneter> honorRollPreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    return new HonorRollPreseneter_Factory(
        honorRollPreseneterMembersInjector, httpApiProvider, contextProvider);
  }
}
