package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.http.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds CourseDetailPreseneter from its @Inject constructor (HttpApi, Context) and caches nothing
 * itself.
 */
public final class CourseDetailPreseneter_Factory implements Factory<CourseDetailPreseneter> {
  private final MembersInjector<CourseDetailPreseneter> courseDetailPreseneterMembersInjector;

  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public CourseDetailPreseneter_Factory(
      MembersInjector<CourseDetailPreseneter> courseDetailPreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.courseDetailPreseneterMembersInjector = courseDetailPreseneterMembersInjector;
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CourseDetailPreseneter get() {
    // Every call builds a new presenter from fresh provider values, then hands it to the members
    // injector (noOp in every component, so nothing is set after construction).
    CourseDetailPreseneter instance =
        new CourseDetailPreseneter(httpApiProvider.get(), contextProvider.get());
    courseDetailPreseneterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CourseDetailPreseneter> create(
      MembersInjector<CourseDetailPreseneter> courseDetailPreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    return new CourseDetailPreseneter_Factory(
        courseDetailPreseneterMembersInjector, httpApiProvider, contextProvider);
  }
}
