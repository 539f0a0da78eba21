/*
 * Produces HttpApi instances for QuizActivityModule: get() takes a Retrofit from retrofitProvider,
 * calls provideQuizApi and rejects null. Nothing is stored between calls.
 */
package com.telletra.app.di.module;

import com.telletra.app.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class QuizActivityModule_ProvideQuizApiFactory implements Factory<HttpApi> {
  private final QuizActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public QuizActivityModule_ProvideQuizApiFactory(
      QuizActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // The module method runs anew on every get(); a null result raises NullPointerException with
    // the message below.
    return Preconditions.checkNotNull(
        module.provideQuizApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpApi> create(
      QuizActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new QuizActivityModule_ProvideQuizApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link QuizActivityModule#provideQuizApi(Retrofit)}. */
  public static HttpApi proxyProvideQuizApi(QuizActivityModule instance, Retrofit retrofit) {
    // Unlike get(), no null check is applied here.
    return instance.provideQuizApi(retrofit);
  }
}
