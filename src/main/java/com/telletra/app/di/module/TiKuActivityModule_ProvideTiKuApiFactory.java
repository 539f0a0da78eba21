/*
 * Returns an HttpApi by giving a Retrofit from retrofitProvider to
 * TiKuActivityModule.provideTiKuApi and checking the result for null. Each get() repeats the
 * provider lookup and the module call.
 */
package com.telletra.app.di.module;

import com.telletra.app.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TiKuActivityModule_ProvideTiKuApiFactory implements Factory<HttpApi> {
  /**
   * Its provideTiKuApi runs on every get().
   */
  private final TiKuActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public TiKuActivityModule_ProvideTiKuApiFactory(
      TiKuActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // A null from provideTiKuApi becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideTiKuApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpApi> create(
      TiKuActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new TiKuActivityModule_ProvideTiKuApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link TiKuActivityModule#provideTiKuApi(Retrofit)}. */
  public static HttpApi proxyProvideTiKuApi(TiKuActivityModule instance, Retrofit retrofit) {
    return instance.provideTiKuApi(retrofit);
  }
}
