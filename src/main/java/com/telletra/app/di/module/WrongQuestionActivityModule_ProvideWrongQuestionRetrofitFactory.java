package com.telletra.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Supplies Retrofit through WrongQuestionActivityModule.provideWrongQuestionRetrofit and caches
 * nothing itself; the component wraps it in DoubleCheck.
 */
public final class WrongQuestionActivityModule_ProvideWrongQuestionRetrofitFactory implements Factory<Retrofit> {
  private final WrongQuestionActivityModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public WrongQuestionActivityModule_ProvideWrongQuestionRetrofitFactory(
      WrongQuestionActivityModule module,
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
        module.provideWrongQuestionRetrofit(builderProvider.get(), okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      WrongQuestionActivityModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new WrongQuestionActivityModule_ProvideWrongQuestionRetrofitFactory(module, builderProvider, okHttpClientProvider);
  }

  /** Proxies {@link WrongQuestionActivityModule#provideWrongQuestionRetrofit(Retrofit.Builder, OkHttpClient)}. */
  public static Retrofit proxyProvideWrongQuestionRetrofit(
      WrongQuestionActivityModule instance, Retrofit.Builder builder, OkHttpClient okHttpClient) {
    // Calls the module directly with the caller's builder and client, skipping the null check.
    return instance.provideWrongQuestionRetrofit(builder, okHttpClient);
  }
}
