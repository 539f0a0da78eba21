package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.http.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds MyCoursePreseneter from its @Inject constructor (HttpApi, Context) and caches nothing
 * itself.
 */
public final class MyCoursePreseneter_Factory implements Factory<MyCoursePreseneter> {
  private final MembersInjector<MyCoursePreseneter> myCoursePreseneterMembersInjector;

  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public MyCoursePreseneter_Factory(
      MembersInjector<MyCoursePreseneter> myCoursePreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.myCoursePreseneterMembersInjector = myCoursePreseneterMembersInjector;
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MyCoursePreseneter get() {
    // Every call builds a new presenter from fresh provider values, then hands it to the members
    // injector (noOp in every component, so nothing is set after construction).
    MyCoursePreseneter instance =
        new MyCoursePreseneter(httpApiProvider.get(), contextProvider.get());
    myCoursePreseneterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MyCoursePreseneter> create(
      MembersInjector<MyCoursePreseneter> myCoursePreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    return new MyCoursePreseneter_Factory(
        myCoursePreseneterMembersInjector, httpApiProvider, contextProvider);
  }
}
