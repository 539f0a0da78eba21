package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.http.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds EditDataPreseneter from its @Inject constructor (HttpApi, Context) and caches nothing
 * itself.
 */
public final class EditDataPreseneter_Factory implements Factory<EditDataPreseneter> {
  private final MembersInjector<EditDataPreseneter> editDataPreseneterMembersInjector;

  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public EditDataPreseneter_Factory(
      MembersInjector<EditDataPreseneter> editDataPreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.editDataPreseneterMembersInjector = editDataPreseneterMembersInjector;
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public EditDataPreseneter get() {
    // Every call builds a new presenter from fresh provider values, then hands it to the members
    // injector (noOp in every component, so nothing is set after construction).
    EditDataPreseneter instance =
        new EditDataPreseneter(httpApiProvider.get(), contextProvider.get());
    editDataPreseneterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<EditDataPreseneter> create(
      MembersInjector<EditDataPreseneter> editDataPreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    return new EditDataPreseneter_Factory(
        editDataPreseneterMembersInjector, httpApiProvider, contextProvider);
  }
}
