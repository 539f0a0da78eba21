package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.http.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds FeedBackPreseneter from its @Inject constructor (HttpApi, Context) and caches nothing
 * itself.
 */
public final class FeedBackPreseneter_Factory implements Factory<FeedBackPreseneter> {
  private final MembersInjector<FeedBackPreseneter> feedBackPreseneterMembersInjector;

  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public FeedBackPreseneter_Factory(
      MembersInjector<FeedBackPreseneter> feedBackPreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.feedBackPreseneterMembersInjector = feedBackPreseneterMembersInjector;
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FeedBackPreseneter get() {
    // Every call builds a new presenter from fresh provider values, then hands it to the members
    // injector (noOp in every component, so nothing is set after construction).
    FeedBackPreseneter instance =
        new FeedBackPreseneter(httpApiProvider.get(), contextProvider.get());
    feedBackPreseneterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FeedBackPreseneter> create(
      MembersInjector<FeedBackPreseneter> feedBackPreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    return new FeedBackPreseneter_Factory(
        feedBackPreseneterMembersInjector, httpApiProvider, contextProvider);
  }
}
