package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.http.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds StudyPreseneter from its @Inject constructor (HttpApi, Context) and caches nothing
 * itself.
 */
public final class StudyPreseneter_Factory implements Factory<StudyPreseneter> {
  private final MembersInjector<StudyPreseneter> studyPreseneterMembersInjector;

  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public StudyPreseneter_Factory(
      MembersInjector<StudyPreseneter> studyPreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.studyPreseneterMembersInjector = studyPreseneterMembersInjector;
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public StudyPreseneter get() {
    // Every call builds a new presenter from fresh provider values, then hands it to the members
    // injector (noOp in every component, so nothing is set after construction).
    StudyPreseneter instance =
        new StudyPreseneter(httpApiProvider.get(), contextProvider.get());
    studyPreseneterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<StudyPreseneter> create(
      MembersInjector<StudyPreseneter> studyPreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    return new StudyPreseneter_Factory(
        studyPreseneterMembersInjector, httpApiProvider, contextProvider);
  }
}
