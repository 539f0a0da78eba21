/*
 * Wraps MyCourseActivityModule.provideMyCourseApi as an HttpApi factory. get() asks
 * retrofitProvider for a Retrofit on every call, passes it to the module and rejects a null
 * result; nothing is cached here.
 */
package com.telletra.app.di.module;

import com.telletra.app.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MyCourseActivityModule_ProvideMyCourseApiFactory implements Factory<HttpApi> {
  private final MyCourseActivityModule module;

  /**
   * Its get() runs inside each call of this class's get(), supplying the Retrofit that is
   * forwarded.
   */
  private final Provider<Retrofit> retrofitProvider;

  public MyCourseActivityModule_ProvideMyCourseApiFactory(
      MyCourseActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // A null HttpApi from the module ends in a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideMyCourseApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpApi> create(
      MyCourseActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new MyCourseActivityModule_ProvideMyCourseApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link MyCourseActivityModule#provideMyCourseApi(Retrofit)}. */
  public static HttpApi proxyProvideMyCourseApi(
      MyCourseActivityModule instance, Retrofit retrofit) {
    return instance.provideMyCourseApi(retrofit);
  }
}
