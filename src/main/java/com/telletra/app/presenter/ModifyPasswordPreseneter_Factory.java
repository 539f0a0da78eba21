package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.http.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ModifyPasswordPreseneter from its @Inject constructor (HttpApi, Context) and caches
 * nothing itself.
 */
public final class ModifyPasswordPreseneter_Factory implements Factory<ModifyPasswordPreseneter> {
  private final MembersInjector<ModifyPasswordPreseneter> modifyPasswordPreseneterMembersInjector;

  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public ModifyPasswordPreseneter_Factory(
      MembersInjector<ModifyPasswordPreseneter> modifyPasswordPreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.modifyPasswordPreseneterMembersInjector = modifyPasswordPreseneterMembersInjector;
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ModifyPasswordPreseneter get() {
    // Every call builds a new presenter from fresh provider values, then hands it to the members
    // injector (noOp in every component, so nothing is set after construction).
    ModifyPasswordPreseneter instance =
        new ModifyPasswordPreseneter(httpApiProvider.get(), contextProvider.get());
    modifyPasswordPreseneterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ModifyPasswordPreseneter> create(
      MembersInjector<ModifyPasswordPreseneter> modifyPasswordPreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    return new ModifyPasswordPreseneter_Factory(
        modifyPasswordPreseneterMembersInjector, httpApiProvider, contextProvider);
  }
}
