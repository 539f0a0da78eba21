package com.telletra.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Supplies Retrofit through HonorRollActivityModule.provideHonorRollRetrofit and caches nothing
 * itself; the component wraps it in DoubleCheck.
 */
public final class HonorRollActivityModule_ProvideHonorRollRetrofitFactory implements Factory<Retrofit> {
  private final HonorRollActivityModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public HonorRollActivityModule_ProvideHonorRollRetrofitFactory(
      HonorRollActivityModule module,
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
        module.provideHonorRollRetrofit(builderProvider.get(), okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      HonorRollActivityModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new HonorRollActivityModule_ProvideHonorRollRetrofitFactory(module, builderProvider, okHttpClientProvider);
  }

  /** Proxies {@link HonorRollActivityModule#provideHonorRollRetrofit(Retrofit.Builder, OkHttpClient)}. */
  public static Retrofit proxyProvideHonorRollRetrofit(
      HonorRollActivityModule instance, Retrofit.Builder builder, OkHttpClient okHttpClient) {
    // Calls the module directly with the caller's builder and client, skipping the null check.
    return instance.provideHonorRollRetrofit(builder, okHttpClient);
  }
}
