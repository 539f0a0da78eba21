/*
 * Acts as a Factory<HttpApi> around
 * PrepareCourseCenterActivityModule.providePrepareCourseCenterApi. get() first resolves a Retrofit
 * through retrofitProvider, then passes it to the module method and guards the result against
 * null. create() and the public constructor build the same object, and the static proxy calls the
 * module directly with a Retrofit the caller supplies.
 */
package com.telletra.app.di.module;

import com.telletra.app.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PrepareCourseCenterActivityModule_ProvidePrepareCourseCenterApiFactory
    implements Factory<HttpApi> {
  private final PrepareCourseCenterActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PrepareCourseCenterActivityModule_ProvidePrepareCourseCenterApiFactory(
      PrepareCourseCenterActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // A null return from the module throws NullPointerException here with the message below.
    return Preconditions.checkNotNull(
        module.providePrepareCourseCenterApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpApi> create(
      PrepareCourseCenterActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new PrepareCourseCenterActivityModule_ProvidePrepareCourseCenterApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link PrepareCourseCenterActivityModule#providePrepareCourseCenterApi(Retrofit)}. */
  public static HttpApi proxyProvidePrepareCourseCenterApi(
      PrepareCourseCenterActivityModule instance, Retrofit retrofit) {
    return instance.providePrepareCourseCenterApi(retrofit);
  }
}
