package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.http.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds EditNickNamePreseneter from its @Inject constructor (HttpApi, Context) and caches nothing
 * itself.
 */
public final class EditNickNamePreseneter_Factory implements Factory<EditNickNamePreseneter> {
  private final MembersInjector<EditNickNamePreseneter> editNickNamePreseneterMembersInjector;

  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public EditNickNamePreseneter_Factory(
      MembersInjector<EditNickNamePreseneter> editNickNamePreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.editNickNamePreseneterMembersInjector = editNickNamePreseneterMembersInjector;
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public EditNickNamePreseneter get() {
    // Every call builds a new presenter from fresh provider values, then hands it to the members
    // injector (noOp in every component, so nothing is set after construction).
    EditNickNamePreseneter instance =
        new EditNickNamePreseneter(httpApiProvider.get(), contextProvider.get());
    editNickNamePreseneterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<EditNickNamePreseneter> create(
      MembersInjector<EditNickNamePreseneter> editNickNamePreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    return new EditNickNamePreseneter_Factory(
        editNickNamePreseneterMembersInjector, httpApiProvider, contextProvider);
  }
}
