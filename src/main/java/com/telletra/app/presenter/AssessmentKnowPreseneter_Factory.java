package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.http.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds AssessmentKnowPreseneter from its @Inject constructor (HttpApi, Context) and caches
 * nothing itself.
 */
public final class AssessmentKnowPreseneter_Factory implements Factory<AssessmentKnowPreseneter> {
  private final MembersInjector<AssessmentKnowPreseneter> assessmentKnowPreseneterMembersInjector;

  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public AssessmentKnowPreseneter_Factory(
      MembersInjector<AssessmentKnowPreseneter> assessmentKnowPreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.assessmentKnowPreseneterMembersInjector = assessmentKnowPreseneterMembersInjector;
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AssessmentKnowPreseneter get() {
    // Every call builds a new presenter from fresh provider values, then hands it to the members
    // injector (noOp in every component, so nothing is set after construction).
    AssessmentKnowPreseneter instance =
        new AssessmentKnowPreseneter(httpApiProvider.get(), contextProvider.get());
    assessmentKnowPreseneterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AssessmentKnowPreseneter> create(
      MembersInjector<AssessmentKnowPreseneter> assessmentKnowPreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    return new AssessmentKnowPreseneter_Factory(
        assessmentKnowPreseneterMembersInjector, httpApiProvider, contextProvider);
  }
}
