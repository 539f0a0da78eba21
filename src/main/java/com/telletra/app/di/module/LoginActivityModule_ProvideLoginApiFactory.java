/*
 * Creates an HttpApi on each get() by pulling a Retrofit from its provider and calling
 * LoginActivityModule.provideLoginApi, guarding against null.
 */
package com.telletra.app.di.module;

import com.telletra.app.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LoginActivityModule_ProvideLoginApiFactory implements Factory<HttpApi> {
  private final LoginActivityModule module;

  /**
   * Read lazily inside get().
   */
  private final Provider<Retrofit> retrofitProvider;

  public LoginActivityModule_ProvideLoginApiFactory(
      LoginActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // Preconditions throws NullPointerException with the message below when the module returns
    // null; nothing is cached between calls.
    return Preconditions.checkNotNull(
        module.provideLoginApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpApi> create(
      LoginActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new LoginActivityModule_ProvideLoginApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link LoginActivityModule#provideLoginApi(Retrofit)}. */
  public static HttpApi proxyProvideLoginApi(LoginActivityModule instance, Retrofit retrofit) {
    // Unguarded: returns whatever the module gives, null included.
    return instance.provideLoginApi(retrofit);
  }
}
