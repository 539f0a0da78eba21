package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.http.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds AfterCourseDaTiResultPreseneter from its @Inject constructor (HttpApi, Context) and
 * caches nothing itself.
 */
public final class AfterCourseDaTiResultPreseneter_Factory
    implements Factory<AfterCourseDaTiResultPreseneter> {
  private final MembersInjector<AfterCourseDaTiResultPreseneter>
      afterCourseDaTiResultPreseneterMembersInjector;

  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public AfterCourseDaTiResultPreseneter_Factory(
      MembersInjector<AfterCourseDaTiResultPreseneter>
          afterCourseDaTiResultPreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.afterCourseDaTiResultPreseneterMembersInjector =
        afterCourseDaTiResultPreseneterMembersInjector;
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AfterCourseDaTiResultPreseneter get() {
    // Every call builds a new presenter from fresh provider values, then hands it to the members
    // injector (noOp in every component, so nothing is set after construction).
    AfterCourseDaTiResultPreseneter instance =
        new AfterCourseDaTiResultPreseneter(httpApiProvider.get(), contextProvider.get());
    afterCourseDaTiResultPreseneterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AfterCourseDaTiResultPreseneter> create(
      MembersInjector<AfterCourseDaTiResultPreseneter>
          afterCourseDaTiResultPreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    return new AfterCourseDaTiResultPreseneter_Factory(
        afterCourseDaTiResultPreseneterMembersInjector, httpApiProvider, contextProvider);
  }
}
