/*
 * Builds an HttpApi each time get() runs, taking a Retrofit from its provider and passing it to
 * FeedBackActivityModule.provideFeedBackApi.
 */
package com.telletra.app.di.module;

import com.telletra.app.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FeedBackActivityModule_ProvideFeedBackApiFactory implements Factory<HttpApi> {
  private final FeedBackActivityModule module;

  /**
   * Deferred: the Retrofit is obtained inside get(), not at construction.
   */
  private final Provider<Retrofit> retrofitProvider;

  public FeedBackActivityModule_ProvideFeedBackApiFactory(
      FeedBackActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // A null from the module makes Preconditions throw NullPointerException with the message
    // below; no instance is kept between calls.
    return Preconditions.checkNotNull(
        module.provideFeedBackApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpApi> create(
      FeedBackActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new FeedBackActivityModule_ProvideFeedBackApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link FeedBackActivityModule#provideFeedBackApi(Retrofit)}. */
  public static HttpApi proxyProvideFeedBackApi(FeedBackActivityModule instance, Retrofit retrofit) {
    // Bypasses the factory, so no null check is applied.
    return instance.provideFeedBackApi(retrofit);
  }
}
