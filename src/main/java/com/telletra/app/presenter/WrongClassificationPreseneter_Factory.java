package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.http.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds WrongClassificationPreseneter from its @Inject constructor (HttpApi, Context) and caches
 * nothing itself.
 */
public final class WrongClassificationPreseneter_Factory
    implements Factory<WrongClassificationPreseneter> {
  private final MembersInjector<WrongClassificationPreseneter>
      wrongClassificationPreseneterMembersInjector;

  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public WrongClassificationPreseneter_Factory(
      MembersInjector<WrongClassificationPreseneter> wrongClassificationPreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.wrongClassificationPreseneterMembersInjector =
        wrongClassificationPreseneterMembersInjector;
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public WrongClassificationPreseneter get() {
    // Every call builds a new presenter from fresh provider values, then hands it to the members
    // injector (noOp in every component, so nothing is set after construction).
    WrongClassificationPreseneter instance =
        new WrongClassificationPreseneter(httpApiProvider.get(), contextProvider.get());
    wrongClassificationPreseneterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WrongClassificationPreseneter> create(
      MembersInjector<WrongClassificationPreseneter> wrongClassificationPreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    return new WrongClassificationPreseneter_Factory(
        wrongClassificationPreseneterMembersInjector, httpApiProvider, contextProvider);
  }
}
