/*
 * Produces an HttpApi on demand by fetching a Retrofit from its provider and handing it to
 * EverydayTiMuActivityModule.provideEverydayTiMuApi, refusing a null result.
 */
package com.telletra.app.di.module;

import com.telletra.app.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class EverydayTiMuActivityModule_ProvideEverydayTiMuApiFactory implements Factory<HttpApi> {
  private final EverydayTiMuActivityModule module;

  /**
   * Only read inside get(), so no Retrofit is requested until an HttpApi is.
   */
  private final Provider<Retrofit> retrofitProvider;

  public EverydayTiMuActivityModule_ProvideEverydayTiMuApiFactory(
      EverydayTiMuActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // Nothing is stored here: each call re-queries the provider and the module, and a null from
    // the module makes Preconditions throw NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideEverydayTiMuApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpApi> create(
      EverydayTiMuActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new EverydayTiMuActivityModule_ProvideEverydayTiMuApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link EverydayTiMuActivityModule#provideEverydayTiMuApi(Retrofit)}. */
  public static HttpApi proxyProvideEverydayTiMuApi(
      EverydayTiMuActivityModule instance, Retrofit retrofit) {
    // Calls the module directly, without the null check that get() applies.
    return instance.provideEverydayTiMuApi(retrofit);
  }
}
