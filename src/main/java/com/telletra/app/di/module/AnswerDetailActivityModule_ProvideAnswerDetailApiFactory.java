/*
 * Dagger factory for AnswerDetailActivityModule's HttpApi. Each get() fetches a Retrofit from
 * retrofitProvider, passes it to provideAnswerDetailApi and rejects a null result. The static
 * create builds an instance, while the proxy calls the module directly with a caller-supplied
 * Retrofit.
 */
package com.telletra.app.di.module;

import com.telletra.app.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AnswerDetailActivityModule_ProvideAnswerDetailApiFactory implements Factory<HttpApi> {
  private final AnswerDetailActivityModule module;

  /**
   * Consulted on every get(), so repeated get() calls each reach the module method.
   */
  private final Provider<Retrofit> retrofitProvider;

  public AnswerDetailActivityModule_ProvideAnswerDetailApiFactory(AnswerDetailActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // A null result from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideAnswerDetailApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpApi> create(AnswerDetailActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new AnswerDetailActivityModule_ProvideAnswerDetailApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link AnswerDetailActivityModule#provideAnswerDetailApi(Retrofit)}. */
  public static HttpApi proxyProvideAnswerDetailApi(AnswerDetailActivityModule instance,
      Retrofit retrofit) {
    // Skips the provider and the null check that get() applies.
    return instance.provideAnswerDetailApi(retrofit);
  }
}
