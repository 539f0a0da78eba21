/*
 * Dagger factory behind AnswerActivityModule's HttpApi binding. Each get() retrieves a Retrofit
 * from the provider, calls provideAnswerApi with it and checks the result against null. create
 * wraps a module and provider into a factory, and the proxy calls the module method directly.
 */
package com.telletra.app.di.module;

import com.telletra.app.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AnswerActivityModule_ProvideAnswerApiFactory implements Factory<HttpApi> {
  private final AnswerActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AnswerActivityModule_ProvideAnswerApiFactory(AnswerActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // Throws a NullPointerException with this message if provideAnswerApi returns null.
    return Preconditions.checkNotNull(
        module.provideAnswerApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpApi> create(AnswerActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new AnswerActivityModule_ProvideAnswerApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link AnswerActivityModule#provideAnswerApi(Retrofit)}. */
  public static HttpApi proxyProvideAnswerApi(AnswerActivityModule instance, Retrofit retrofit) {
    // No null check here, unlike get(); the Retrofit is used as given.
    return instance.provideAnswerApi(retrofit);
  }
}
