package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.http.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds CompetitionTestPreseneter from its @Inject constructor (HttpApi, Context) and caches
 * nothing itself.
 */
public final class CompetitionTestPreseneter_Factory implements Factory<CompetitionTestPreseneter> {
  private final MembersInjector<CompetitionTestPreseneter> competitionTestPreseneterMembersInjector;

  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public CompetitionTestPreseneter_Factory(
      MembersInjector<CompetitionTestPreseneter> competitionTestPreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.competitionTestPreseneterMembersInjector = competitionTestPreseneterMembersInjector;
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CompetitionTestPreseneter get() {
    // Every call builds a new presenter from fresh provider values, then hands it to the members
    // injector (noOp in every component, so nothing is set after construction).
    CompetitionTestPreseneter instance =
        new CompetitionTestPreseneter(httpApiProvider.get(), contextProvider.get());
    competitionTestPreseneterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CompetitionTestPreseneter> create(
      MembersInjector<CompetitionTestPreseneter> competitionTestPreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    return new CompetitionTestPreseneter_Factory(
        competitionTestPreseneterMembersInjector, httpApiProvider, contextProvider);
  }
}
