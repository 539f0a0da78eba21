package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.http.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds WrongListPreseneter from its @Inject constructor (HttpApi, Context) and caches nothing
 * itself.
 */
public final class WrongListPreseneter_Factory implements Factory<WrongListPreseneter> {
  private final MembersInjector<WrongListPreseneter> wrongListPreseneterMembersInjector;

  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public WrongListPreseneter_Factory(
      MembersInjector<WrongListPreseneter> wrongListPreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.wrongListPreseneterMembersInjector = wrongListPreseneterMembersInjector;
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public WrongListPreseneter get() {
    // Every call builds a new presenter from fresh provider values, then hands it to the members
    // injector (noOp in every component, so nothing is set after construction).
    WrongListPreseneter instance =
        new WrongListPreseneter(httpApiProvider.get(), contextProvider.get());
    wrongListPreseneterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WrongListPreseneter> create(
      MembersInjector<WrongListPreseneter> wrongListPreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    return new WrongListPreseneter_Factory(
        wrongListPreseneterMembersInjector, httpApiProvider, contextProvider);
  }
}
