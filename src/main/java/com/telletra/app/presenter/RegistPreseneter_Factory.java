package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.http.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds RegistPreseneter from its @Inject constructor (HttpApi, Context) and caches nothing
 * itself.
 */
public final class RegistPreseneter_Factory implements Factory<RegistPreseneter> {
  private final MembersInjector<RegistPreseneter> registPreseneterMembersInjector;

  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public RegistPreseneter_Factory(
      MembersInjector<RegistPreseneter> registPreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.registPreseneterMembersInjector = registPreseneterMembersInjector;
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RegistPreseneter get() {
    // Every call builds a new presenter from fresh provider values, then hands it to the members
    // injector (noOp in every component, so nothing is set after construction).
    RegistPreseneter instance =
        new RegistPreseneter(httpApiProvider.get(), contextProvider.get());
    registPreseneterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RegistPreseneter> create(
      MembersInjector<RegistPreseneter> registPreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    return new RegistPreseneter_Factory(
        registPreseneterMembersInjector, httpApiProvider, contextProvider);
  }
}
