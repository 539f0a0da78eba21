package com.telletra.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Supplies Retrofit through CourseDetailActivityModule.provideCourseDetailRetrofit and caches
 * nothing itself; the component wraps it in DoubleCheck.
 */
public final class CourseDetailActivityModule_ProvideCourseDetailRetrofitFactory implements Factory<Retrofit> {
  private final CourseDetailActivityModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public CourseDetailActivityModule_ProvideCourseDetailRetrofitFactory(
      CourseDetailActivityModule module,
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
        module.provideCourseDetailRetrofit(builderProvider.get(), okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      CourseDetailActivityModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new CourseDetailActivityModule_ProvideCourseDetailRetrofitFactory(module, builderProvider, okHttpClientProvider);
  }

  /** Proxies {@link CourseDetailActivityModule#provideCourseDetailRetrofit(Retrofit.Builder, OkHttpClient)}. */
  public static Retrofit proxyProvideCourseDetailRetrofit(
      CourseDetailActivityModule instance, Retrofit.Builder builder, OkHttpClient okHttpClient) {
    // Calls the module directly with the caller's builder and client, skipping the null check.
    return instance.provideCourseDetailRetrofit(builder, okHttpClient);
  }
}
