package com.telletra.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Supplies Retrofit through StudyFragmentModule.provideStudyFragmentRetrofit and caches nothing
 * itself; the component wraps it in DoubleCheck.
 */
public final class StudyFragmentModule_ProvideStudyFragmentRetrofitFactory implements Factory<Retrofit> {
  private final StudyFragmentModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public StudyFragmentModule_ProvideStudyFragmentRetrofitFactory(
      StudyFragmentModule module,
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
        module.provideStudyFragmentRetrofit(builderProvider.get(), okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      StudyFragmentModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new StudyFragmentModule_ProvideStudyFragmentRetrofitFactory(module, builderProvider, okHttpClientProvider);
  }

  /** Proxies {@link StudyFragmentModule#provideStudyFragmentRetrofit(Retrofit.Builder, OkHttpClient)}. */
  public static Retrofit proxyProvideStudyFragmentRetrofit(
      StudyFragmentModule instance, Retrofit.Builder builder, OkHttpClient okHttpClient) {
    // Calls the module directly with the caller's builder and client, skipping the null check.
    return instance.provideStudyFragmentRetrofit(builder, okHttpClient);
  }
}
