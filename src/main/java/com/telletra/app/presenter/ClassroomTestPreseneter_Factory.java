package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.http.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ClassroomTestPreseneter from its @Inject constructor (HttpApi, Context) and caches
 * nothing itself.
 */
public final class ClassroomTestPreseneter_Factory implements Factory<ClassroomTestPreseneter> {
  private final MembersInjector<ClassroomTestPreseneter> classroomTestPreseneterMembersInjector;

  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public ClassroomTestPreseneter_Factory(
      MembersInjector<ClassroomTestPreseneter> classroomTestPreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.classroomTestPreseneterMembersInjector = classroomTestPreseneterMembersInjector;
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ClassroomTestPreseneter get() {
    // Every call builds a new presenter from fresh provider values, then hands it to the members
    // injector (noOp in every component, so nothing is set after construction).
    ClassroomTestPreseneter instance =
        new ClassroomTestPreseneter(httpApiProvider.get(), contextProvider.get());
    classroomTestPreseneterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ClassroomTestPreseneter> create(
      MembersInjector<ClassroomTestPreseneter> classroomTestPreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    return new ClassroomTestPreseneter_Factory(
        classroomTestPreseneterMembersInjector, httpApiProvider, contextProvider);
  }
}
