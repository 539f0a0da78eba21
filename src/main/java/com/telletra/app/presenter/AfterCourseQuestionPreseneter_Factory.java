package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.http.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds AfterCourseQuestionPreseneter from its @Inject constructor (HttpApi, Context) and caches
 * nothing itself.
 */
public final class AfterCourseQuestionPreseneter_Factory
    implements Factory<AfterCourseQuestionPreseneter> {
  private final MembersInjector<AfterCourseQuestionPreseneter>
      afterCourseQuestionPreseneterMembersInjector;

  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public AfterCourseQuestionPreseneter_Factory(
      MembersInjector<AfterCourseQuestionPreseneter> afterCourseQuestionPreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.afterCourseQuestionPreseneterMembersInjector =
        afterCourseQuestionPreseneterMembersInjector;
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AfterCourseQuestionPreseneter get() {
    // Every call builds a new presenter from fresh provider values, then hands it to the members
    // injector (noOp in every component, so nothing is set after construction).
    AfterCourseQuestionPreseneter instance =
        new AfterCourseQuestionPreseneter(httpApiProvider.get(), contextProvider.get());
    afterCourseQuestionPreseneterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AfterCourseQuestionPreseneter> create(
      MembersInjector<AfterCourseQuestionPreseneter> afterCourseQuestionPreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    return new AfterCourseQuestionPreseneter_Factory(
        afterCourseQuestionPreseneterMembersInjector, httpApiProvider, contextProvider);
  }
}
