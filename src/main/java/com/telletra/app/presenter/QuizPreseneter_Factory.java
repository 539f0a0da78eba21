package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.http.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds QuizPreseneter from its @Inject constructor (HttpApi, Context) and caches nothing itself.
 */
public final class QuizPreseneter_Factory implements Factory<QuizPreseneter> {
  private final MembersInjector<QuizPreseneter> quizPreseneterMembersInjector;

  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public QuizPreseneter_Factory(
      MembersInjector<QuizPreseneter> quizPreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.quizPreseneterMembersInjector = quizPreseneterMembersInjector;
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public QuizPreseneter get() {
    // Every call builds a new presenter from fresh provider values, then hands it to the members
    // injector (noOp in every component, so nothing is set after construction).
    QuizPreseneter instance =
        new QuizPreseneter(httpApiProvider.get(), contextProvider.get());
    quizPreseneterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<QuizPreseneter> create(
      MembersInjector<QuizPreseneter> quizPreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    return new QuizPreseneter_Factory(
        quizPreseneterMembersInjector, httpApiProvider, contextProvider);
  }
}
