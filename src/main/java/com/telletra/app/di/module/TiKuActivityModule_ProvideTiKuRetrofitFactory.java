package com.telletra.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Supplies Retrofit through TiKuActivityModule.provideTiKuRetrofit and caches nothing itself; the
 * component wraps it in DoubleCheck.
 */
public final class TiKuActivityModule_ProvideTiKuRetrofitFactory implements Factory<Retrofit> {
  private final TiKuActivityModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public TiKuActivityModule_ProvideTiKuRetrofitFactory(
      TiKuActivityModule module,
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
        module.provideTiKuRetrofit(builderProvider.get(), okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      TiKuActivityModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new TiKuActivityModule_ProvideTiKuRetrofitFactory(module, builderProvider, okHttpClientProvider);
  }

  /** Proxies {@link TiKuActivityModule#provideTiKuRetrofit(Retrofit.Builder, OkHttpClient)}. */
  public static Retrofit proxyProvideTiKuRetrofit(
      TiKuActivityModule instance, Retrofit.Builder builder, OkHttpClient okHttpClient) {
    // Calls the module directly with the caller's builder and client, skipping the null check.
    return instance.provideTiKuRetrofit(builder, okHttpClient);
  }
}
