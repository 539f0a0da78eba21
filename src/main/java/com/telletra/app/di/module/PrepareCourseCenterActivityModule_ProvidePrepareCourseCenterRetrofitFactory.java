package com.telletra.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Supplies Retrofit through PrepareCourseCenterActivityModule.providePrepareCourseCenterRetrofit
 * and caches nothing itself; the component wraps it in DoubleCheck.
 */
public final class PrepareCourseCenterActivityModule_ProvidePrepareCourseCenterRetrofitFactory implements Factory<Retrofit> {
  private final PrepareCourseCenterActivityModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public PrepareCourseCenterActivityModule_ProvidePrepareCourseCenterRetrofitFactory(
      PrepareCourseCenterActivityModule module,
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
        module.providePrepareCourseCenterRetrofit(builderProvider.get(), okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      PrepareCourseCenterActivityModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new PrepareCourseCenterActivityModule_ProvidePrepareCourseCenterRetrofitFactory(module, builderProvider, okHttpClientProvider);
  }

  /** Proxies {@link PrepareCourseCenterActivityModule#providePrepareCourseCenterRetrofit(Retrofit.Builder, OkHttpClient)}. */
  public static Retrofit proxyProvidePrepareCourseCenterRetrofit(
      PrepareCourseCenterActivityModule instance, Retrofit.Builder builder, OkHttpClient okHttpClient) {
    // Calls the module directly with the caller's builder and client, skipping the null check.
    return instance.providePrepareCourseCenterRetrofit(builder, okHttpClient);
  }
}
