package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.http.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds EveryDayQuestionListPreseneter from its @Inject constructor (HttpApi, Context) and caches
 * nothing itself.
 */
public final class EveryDayQuestionListPreseneter_Factory
    implements Factory<EveryDayQuestionListPreseneter> {
  private final MembersInjector<EveryDayQuestionListPreseneter>
      everyDayQuestionListPreseneterMembersInjector;

  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public EveryDayQuestionListPreseneter_Factory(
      MembersInjector<EveryDayQuestionListPreseneter> everyDayQuestionListPreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.everyDayQuestionListPreseneterMembersInjector =
        everyDayQuestionListPreseneterMembersInjector;
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public EveryDayQuestionListPreseneter get() {
    // Every call builds a new presenter from fresh provider values, then hands it to the members
    // injector (noOp in every component, so nothing is set after construction).
    EveryDayQuestionListPreseneter instance =
        new EveryDayQuestionListPreseneter(httpApiProvider.get(), contextProvider.get());
    everyDayQuestionListPreseneterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<EveryDayQuestionListPreseneter> create(
      MembersInjector<EveryDayQuestionListPreseneter> everyDayQuestionListPreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    return new EveryDayQuestionListPreseneter_Factory(
        everyDayQuestionListPreseneterMembersInjector, httpApiProvider, contextProvider);
  }
}
