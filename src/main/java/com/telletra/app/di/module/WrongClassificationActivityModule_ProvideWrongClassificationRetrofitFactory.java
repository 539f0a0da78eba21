package com.telletra.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Supplies Retrofit through WrongClassificationActivityModule.provideWrongClassificationRetrofit
 * and caches nothing itself; the component wraps it in DoubleCheck.
 */
public final class WrongClassificationActivityModule_ProvideWrongClassificationRetrofitFactory implements Factory<Retrofit> {
  private final WrongClassificationActivityModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public WrongClassificationActivityModule_ProvideWrongClassificationRetrofitFactory(
      WrongClassificationActivityModule module,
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
        module.provideWrongClassificationRetrofit(builderProvider.get(), okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      WrongClassificationActivityModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new WrongClassificationActivityModule_ProvideWrongClassificationRetrofitFactory(module, builderProvider, okHttpClientProvider);
  }

  /** Proxies {@link WrongClassificationActivityModule#provideWrongClassificationRetrofit(Retrofit.Builder, OkHttpClient)}. */
  public static Retrofit proxyProvideWrongClassificationRetrofit(
      WrongClassificationActivityModule instance, Retrofit.Builder builder, OkHttpClient okHttpClient) {
    // Calls the module directly with the caller's builder and client, skipping the null check.
    return instance.provideWrongClassificationRetrofit(builder, okHttpClient);
  }
}
