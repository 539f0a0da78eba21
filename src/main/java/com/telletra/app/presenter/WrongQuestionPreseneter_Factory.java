package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.http.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds WrongQuestionPreseneter from its @Inject constructor (HttpApi, Context) and caches
 * nothing itself.
 */
public final class WrongQuestionPreseneter_Factory implements Factory<WrongQuestionPreseneter> {
  private final MembersInjector<WrongQuestionPreseneter> wrongQuestionPreseneterMembersInjector;

  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public WrongQuestionPreseneter_Factory(
      MembersInjector<WrongQuestionPreseneter> wrongQuestionPreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.wrongQuestionPreseneterMembersInjector = wrongQuestionPreseneterMembersInjector;
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public WrongQuestionPreseneter get() {
    // Every call builds a new presenter from fresh provider values, then hands it to the members
    // injector (noOp in every component, so nothing is set after construction).
    WrongQuestionPreseneter instance =
        new WrongQuestionPreseneter(httpApiProvider.get(), contextProvider.get());
    wrongQuestionPreseneterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WrongQuestionPreseneter> create(
      MembersInjector<WrongQuestionPreseneter> wrongQuestionPreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    return new WrongQuestionPreseneter_Factory(
        wrongQuestionPreseneterMembersInjector, httpApiProvider, contextProvider);
  }
}
