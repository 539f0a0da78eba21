package com.telletra.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Supplies Retrofit through AnswerActivityModule.provideAnswerRetrofit and caches nothing itself;
 * the component wraps it in DoubleCheck.
 */
public final class AnswerActivityModule_ProvideAnswerRetrofitFactory implements Factory<Retrofit> {
  private final AnswerActivityModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public AnswerActivityModule_ProvideAnswerRetrofitFactory(
      AnswerActivityModule module,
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
        module.provideAnswerRetrofit(builderProvider.get(), okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      AnswerActivityModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AnswerActivityModule_ProvideAnswerRetrofitFactory(module, builderProvider, okHttpClientProvider);
  }

  /** Proxies {@link AnswerActivityModule#provideAnswerRetrofit(Retrofit.Builder, OkHttpClient)}. */
  public static Retrofit proxyProvideAnswerRetrofit(
      AnswerActivityModule instance, Retrofit.Builder builder, OkHttpClient okHttpClient) {
    // Calls the module directly with the caller's builder and client, skipping the null check.
    return instance.provideAnswerRetrofit(builder, okHttpClient);
  }
}
