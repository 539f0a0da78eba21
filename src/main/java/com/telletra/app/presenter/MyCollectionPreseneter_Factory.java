package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.http.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds MyCollectionPreseneter from its @Inject constructor (HttpApi, Context) and caches nothing
 * itself.
 */
public final class MyCollectionPreseneter_Factory implements Factory<MyCollectionPreseneter> {
  private final MembersInjector<MyCollectionPreseneter> myCollectionPreseneterMembersInjector;

  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public MyCollectionPreseneter_Factory(
      MembersInjector<MyCollectionPreseneter> myCollectionPreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.myCollectionPreseneterMembersInjector = myCollectionPreseneterMembersInjector;
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MyCollectionPreseneter get() {
    // Every call builds a new presenter from fresh provider values, then hands it to the members
    // injector (noOp in every component, so nothing is set after construction).
    MyCollectionPreseneter instance =
        new MyCollectionPreseneter(httpApiProvider.get(), contextProvider.get());
    myCollectionPreseneterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MyCollectionPreseneter> create(
      MembersInjector<MyCollectionPreseneter> myCollectionPreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    return new MyCollectionPreseneter_Factory(
        myCollectionPreseneterMembersInjector, httpApiProvider, contextProvider);
  }
}
