package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.http.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds EditSchoolPreseneter from its @Inject constructor (HttpApi, Context) and caches nothing
 * itself.
 */
public final class EditSchoolPreseneter_Factory implements Factory<EditSchoolPreseneter> {
  private final MembersInjector<EditSchoolPreseneter> editSchoolPreseneterMembersInjector;

  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public EditSchoolPreseneter_Factory(
      MembersInjector<EditSchoolPreseneter> editSchoolPreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.editSchoolPreseneterMembersInjector = editSchoolPreseneterMembersInjector;
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public EditSchoolPreseneter get() {
    // Every call builds a new presenter from fresh provider values, then hands it to the members
    // injector (noOp in every component, so nothing is set after construction).
    EditSchoolPreseneter instance =
        new EditSchoolPreseneter(httpApiProvider.get(), contextProvider.get());
    editSchoolPreseneterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<EditSchoolPreseneter> create(
      MembersInjector<EditSchoolPreseneter> editSchoolPreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    return new EditSchoolPreseneter_Factory(
        editSchoolPreseneterMembersInjector, httpApiProvider, contextProvider);
  }
}
