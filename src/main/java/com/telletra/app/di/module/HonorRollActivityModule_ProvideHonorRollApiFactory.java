/*
 * Yields an HttpApi per get() call by fetching a Retrofit from its provider and handing it to
 * HonorRollActivityModule.provideHonorRollApi.
 */
package com.telletra.app.di.module;

import com.telletra.app.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HonorRollActivityModule_ProvideHonorRollApiFactory implements Factory<HttpApi> {
  private final HonorRollActivityModule module;

  /**
   * Not touched until get(), so creating the factory builds no Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public HonorRollActivityModule_ProvideHonorRollApiFactory(
      HonorRollActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // Rejects null: Preconditions throws NullPointerException with the message below; the factory
    // keeps nothing between calls.
    return Preconditions.checkNotNull(
        module.provideHonorRollApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpApi> create(
      HonorRollActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new HonorRollActivityModule_ProvideHonorRollApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link HonorRollActivityModule#provideHonorRollApi(Retrofit)}. */
  public static HttpApi proxyProvideHonorRollApi(
      HonorRollActivityModule instance, Retrofit retrofit) {
    // No null check on this path.
    return instance.provideHonorRollApi(retrofit);
  }
}
