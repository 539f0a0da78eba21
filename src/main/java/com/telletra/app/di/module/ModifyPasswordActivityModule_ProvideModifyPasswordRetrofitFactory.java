package com.telletra.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Supplies Retrofit through ModifyPasswordActivityModule.provideModifyPasswordRetrofit and caches
 * nothing itself; the component wraps it in DoubleCheck.
 */
public final class ModifyPasswordActivityModule_ProvideModifyPasswordRetrofitFactory implements Factory<Retrofit> {
  private final ModifyPasswordActivityModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ModifyPasswordActivityModule_ProvideModifyPasswordRetrofitFactory(
      ModifyPasswordActivityModule module,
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
        module.provideModifyPasswordRetrofit(builderProvider.get(), okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      ModifyPasswordActivityModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ModifyPasswordActivityModule_ProvideModifyPasswordRetrofitFactory(module, builderProvider, okHttpClientProvider);
  }

  /** Proxies {@link ModifyPasswordActivityModule#provideModifyPasswordRetrofit(Retrofit.Builder, OkHttpClient)}. */
  public static Retrofit proxyProvideModifyPasswordRetrofit(
      ModifyPasswordActivityModule instance, Retrofit.Builder builder, OkHttpClient okHttpClient) {
    // Calls the module directly with the caller's builder and client, skipping the null check.
    return instance.provideModifyPasswordRetrofit(builder, okHttpClient);
  }
}
