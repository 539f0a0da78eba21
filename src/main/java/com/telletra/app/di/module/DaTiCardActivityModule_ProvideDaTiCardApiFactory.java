/*
 * Produces HttpApi for Dagger by delegating to DaTiCardActivityModule.provideDaTiCardApi. get()
 * draws a Retrofit from retrofitProvider, calls the module, and rejects null; the static proxy
 * makes the same module call on any instance without that rejection.
 */
package com.telletra.app.di.module;

import com.telletra.app.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaTiCardActivityModule_ProvideDaTiCardApiFactory implements Factory<HttpApi> {
  /**
   * The module whose provideDaTiCardApi runs on every get(); fixed at construction.
   */
  private final DaTiCardActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DaTiCardActivityModule_ProvideDaTiCardApiFactory(DaTiCardActivityModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // The Retrofit is fetched before the module call, so a failure in retrofitProvider surfaces
    // here.
    return Preconditions.checkNotNull(module.provideDaTiCardApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpApi> create(DaTiCardActivityModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DaTiCardActivityModule_ProvideDaTiCardApiFactory(module, retrofitProvider);
  }

  /**
   * Proxies {@link DaTiCardActivityModule#provideDaTiCardApi(retrofit2.Retrofit)}.
   */
  public static HttpApi proxyProvideDaTiCardApi(DaTiCardActivityModule instance,
      Retrofit retrofit) {
    return instance.provideDaTiCardApi(retrofit);
  }
}
