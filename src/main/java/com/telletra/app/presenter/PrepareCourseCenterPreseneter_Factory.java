package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.http.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds PrepareCourseCenterPreseneter from its @Inject constructor (HttpApi, Context) and caches
 * nothing itself.
 */
public final class PrepareCourseCenterPreseneter_Factory
    implements Factory<PrepareCourseCenterPreseneter> {
  private final MembersInjector<PrepareCourseCenterPreseneter>
      prepareCourseCenterPreseneterMembersInjector;

  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public PrepareCourseCenterPreseneter_Factory(
      MembersInjector<PrepareCourseCenterPreseneter> prepareCourseCenterPreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.prepareCourseCenterPreseneterMembersInjector =
        prepareCourseCenterPreseneterMembersInjector;
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PrepareCourseCenterPreseneter get() {
    // Every call builds a new presenter from fresh provider values, then hands it to the members
    // injector (noOp in every component, so nothing is set after construction).
    PrepareCourseCenterPreseneter instance =
        new PrepareCourseCenterPreseneter(httpApiProvider.get(), contextProvider.get());
    prepareCourseCenterPreseneterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PrepareCourseCenterPreseneter> create(
      MembersInjector<PrepareCourseCenterPreseneter> prepareCourseCenterPreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    return new PrepareCourseCenterPreseneter_Factory(
        prepareCourseCenterPreseneterMembersInjector, httpApiProvider, contextProvider);
  }
}
