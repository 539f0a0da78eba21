/*
 * Dagger factory that yields HttpApi instances for AfterCourseQuestionActivityModule. get() takes
 * a Retrofit from retrofitProvider, hands it to provideAfterCourseQuestionApi and fails fast if
 * the result is null. create constructs the factory, and the static proxy invokes the module
 * method directly.
 */
package com.telletra.app.di.module;

import com.telletra.app.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AfterCourseQuestionActivityModule_ProvideAfterCourseQuestionApiFactory implements Factory<HttpApi> {
  private final AfterCourseQuestionActivityModule module;

  /**
   * Read on each get() call, so get() creates a new API proxy each time it runs unless scoping
   * wraps this factory.
   */
  private final Provider<Retrofit> retrofitProvider;

  public AfterCourseQuestionActivityModule_ProvideAfterCourseQuestionApiFactory(AfterCourseQuestionActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // A null return from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideAfterCourseQuestionApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpApi> create(AfterCourseQuestionActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new AfterCourseQuestionActivityModule_ProvideAfterCourseQuestionApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link AfterCourseQuestionActivityModule#provideAfterCourseQuestionApi(Retrofit)}. */
  public static HttpApi proxyProvideAfterCourseQuestionApi(AfterCourseQuestionActivityModule instance,
      Retrofit retrofit) {
    // Bypasses the provider and the null check: the caller supplies both the module and the
    // Retrofit.
    return instance.provideAfterCourseQuestionApi(retrofit);
  }
}
