package com.telletra.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Supplies Retrofit through QuizActivityModule.provideQuizRetrofit and caches nothing itself; the
 * component wraps it in DoubleCheck.
 */
public final class QuizActivityModule_ProvideQuizRetrofitFactory implements Factory<Retrofit> {
  private final QuizActivityModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public QuizActivityModule_ProvideQuizRetrofitFactory(
      QuizActivityModule module,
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
        module.provideQuizRetrofit(builderProvider.get(), okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      QuizActivityModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new QuizActivityModule_ProvideQuizRetrofitFactory(module, builderProvider, okHttpClientProvider);
  }

  /** Proxies {@link QuizActivityModule#provideQuizRetrofit(Retrofit.Builder, OkHttpClient)}. */
  public static Retrofit proxyProvideQuizRetrofit(
      QuizActivityModule instance, Retrofit.Builder builder, OkHttpClient okHttpClient) {
    // Calls the module directly with the caller's builder and client, skipping the null check.
    return instance.provideQuizRetrofit(builder, okHttpClient);
  }
}
