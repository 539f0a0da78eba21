/*
 * Turns a Retrofit into HttpApi for the wrong-question bindings: each get() takes one Retrofit
 * from retrofitProvider, hands it to module.provideWrongQuestionApi and rejects a null result.
 */
package com.telletra.app.di.module;

import com.telletra.app.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies HttpApi through WrongQuestionActivityModule and caches nothing itself.
 */
public final class WrongQuestionActivityModule_ProvideWrongQuestionApiFactory implements Factory<HttpApi> {
  private final WrongQuestionActivityModule module;

  /**
   * Queried on every get(); whether the same Retrofit comes back each time is decided by the
   * provider given to create().
   */
  private final Provider<Retrofit> retrofitProvider;

  public WrongQuestionActivityModule_ProvideWrongQuestionApiFactory(
      WrongQuestionActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideWrongQuestionApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpApi> create(
      WrongQuestionActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new WrongQuestionActivityModule_ProvideWrongQuestionApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link WrongQuestionActivityModule#provideWrongQuestionApi(Retrofit)}. */
  public static HttpApi proxyProvideWrongQuestionApi(
      WrongQuestionActivityModule instance, Retrofit retrofit) {
    // Uses the caller's Retrofit directly, with no null check on the returned HttpApi.
    return instance.provideWrongQuestionApi(retrofit);
  }
}
