package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.http.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ClassificationDetailListPreseneter from its @Inject constructor (HttpApi, Context) and
 * caches nothing itself.
 */
public final class ClassificationDetailListPreseneter_Factory
    implements Factory<ClassificationDetailListPreseneter> {
  private final MembersInjector<ClassificationDetailListPreseneter>
      classificationDetailListPreseneterMembersInjector;

  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public ClassificationDetailListPreseneter_Factory(
      MembersInjector<ClassificationDetailListPreseneter>
          classificationDetailListPreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.classificationDetailListPreseneterMembersInjector =
        classificationDetailListPreseneterMembersInjector;
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ClassificationDetailListPreseneter get() {
    // Every call builds a new presenter from fresh provider values, then hands it to the members
    // injector (noOp in every component, so nothing is set after construction).
    ClassificationDetailListPreseneter instance =
        new ClassificationDetailListPreseneter(httpApiProvider.get(), contextProvider.get());
    classificationDetailListPreseneterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ClassificationDetailListPreseneter> create(
      MembersInjector<ClassificationDetailListPreseneter>
          classificationDetailListPreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    return new ClassificationDetailListPreseneter_Factory(
        classificationDetailListPreseneterMembersInjector, httpApiProvider, contextProvider);
  }
}
