package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.http.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds MyQuestionPreseneter from its @Inject constructor (HttpApi, Context) and caches nothing
 * itself.
 */
public final class MyQuestionPreseneter_Factory implements Factory<MyQuestionPreseneter> {
  private final MembersInjector<MyQuestionPreseneter> myQuestionPreseneterMembersInjector;

  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public MyQuestionPreseneter_Factory(
      MembersInjector<MyQuestionPreseneter> myQuestionPreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.myQuestionPreseneterMembersInjector = myQuestionPreseneterMembersInjector;
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MyQuestionPreseneter get() {
    // Every call builds a new presenter from fresh provider values, then hands it to the members
    // injector (noOp in every component, so nothing is set after construction).
    MyQuestionPreseneter instance =
        new MyQuestionPreseneter(httpApiProvider.get(), contextProvider.get());
    myQuestionPreseneterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MyQuestionPreseneter> create(
      MembersInjector<MyQuestionPreseneter> myQuestionPreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    return new MyQuestionPreseneter_Factory(
        myQuestionPreseneterMembersInjector, httpApiProvider, contextProvider);
  }
}
