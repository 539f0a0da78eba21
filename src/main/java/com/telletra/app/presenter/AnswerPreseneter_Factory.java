package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.http.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds AnswerPreseneter from its @Inject constructor (HttpApi, Context) and caches nothing
 * itself.
 */
public final class AnswerPreseneter_Factory implements Factory<AnswerPreseneter> {
  private final MembersInjector<AnswerPreseneter> answerPreseneterMembersInjector;

  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public AnswerPreseneter_Factory(
      MembersInjector<AnswerPreseneter> answerPreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.answerPreseneterMembersInjector = answerPreseneterMembersInjector;
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AnswerPreseneter get() {
    // Every call builds a new presenter from fresh provider values, then hands it to the members
    // injector (noOp in every component, so nothing is set after construction).
    AnswerPreseneter instance =
        new AnswerPreseneter(httpApiProvider.get(), contextProvider.get());
    answerPreseneterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AnswerPreseneter> create(
      MembersInjector<AnswerPreseneter> answerPreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    return new AnswerPreseneter_Factory(
        answerPreseneterMembersInjector, httpApiProvider, contextProvider);
  }
}
