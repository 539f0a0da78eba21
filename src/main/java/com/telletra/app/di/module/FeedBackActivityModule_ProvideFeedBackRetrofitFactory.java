package com.telletra.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Supplies Retrofit through FeedBackActivityModule.provideFeedBackRetrofit and caches nothing
 * itself; the component wraps it in DoubleCheck.
 */
public final class FeedBackActivityModule_ProvideFeedBackRetrofitFactory implements Factory<Retrofit> {
  private final FeedBackActivityModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public FeedBackActivityModule_ProvideFeedBackRetrofitFactory(
      FeedBackActivityModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are read on every call: the builder first, then the client. A null Retrofit
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideFeedBackRetrofit(builderProvider.get(), okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      FeedBackActivityModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new FeedBackActivityModule_ProvideFeedBackRetrofitFactory(module, builderProvider, okHttpClientProvider);
  }

  /** Proxies {@link FeedBackActivityModule#provideFeedBackRetrofit(Retrofit.Builder, OkHttpClient)}. */
  public static Retrofit proxyProvideFeedBackRetrofit(
      FeedBackActivityModule instance, Retrofit.Builder builder, OkHttpClient okHttpClient) {
    // Calls the module directly with the caller's builder and client, skipping the null check.
    return instance.provideFeedBackRetrofit(builder, okHttpClient);
  }
}
