package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.http.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds DaTiBaoGaoPreseneter from its @Inject constructor (HttpApi, Context) and caches nothing
 * itself.
 */
public final class DaTiBaoGaoPreseneter_Factory implements Factory<DaTiBaoGaoPreseneter> {
  private final MembersInjector<DaTiBaoGaoPreseneter> daTiBaoGaoPreseneterMembersInjector;

  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public DaTiBaoGaoPreseneter_Factory(
      MembersInjector<DaTiBaoGaoPreseneter> daTiBaoGaoPreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.daTiBaoGaoPreseneterMembersInjector = daTiBaoGaoPreseneterMembersInjector;
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DaTiBaoGaoPreseneter get() {
    // Every call builds a new presenter from fresh provider values, then hands it to the members
    // injector (noOp in every component, so nothing is set after construction).
    DaTiBaoGaoPreseneter instance =
        new DaTiBaoGaoPreseneter(httpApiProvider.get(), contextProvider.get());
    daTiBaoGaoPreseneterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DaTiBaoGaoPreseneter> create(
      MembersInjector<DaTiBaoGaoPreseneter> daTiBaoGaoPreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    return new DaTiBaoGaoPreseneter_Factory(
        daTiBaoGaoPreseneterMembersInjector, httpApiProvider, contextProvider);
  }
}
