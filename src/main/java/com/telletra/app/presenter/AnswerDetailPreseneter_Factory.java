package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.http.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds AnswerDetailPreseneter from its @Inject constructor (HttpApi, Context) and caches nothing
 * itself.
 */
public final class AnswerDetailPreseneter_Factory implements Factory<AnswerDetailPreseneter> {
  private final MembersInjector<AnswerDetailPreseneter> answerDetailPreseneterMembersInjector;

  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public AnswerDetailPreseneter_Factory(
      MembersInjector<AnswerDetailPreseneter> answerDetailPreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.answerDetailPreseneterMembersInjector = answerDetailPreseneterMembersInjector;
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AnswerDetailPreseneter get() {
    // Every call builds a new presenter from fresh provider values, then hands it to the members
    // injector (noOp in every component, so nothing is set after construction).
    AnswerDetailPreseneter instance =
        new AnswerDetailPreseneter(httpApiProvider.get(), contextProvider.get());
    answerDetailPreseneterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AnswerDetailPreseneter> create(
      MembersInjector<AnswerDetailPreseneter> answerDetailPreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    return new AnswerDetailPreseneter_Factory(
        answerDetailPreseneterMembersInjector, httpApiProvider, contextProvider);
  }
}
