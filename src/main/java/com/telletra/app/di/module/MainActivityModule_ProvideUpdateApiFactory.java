/*
 * Supplies HttpApi through MainActivityModule.provideUpdateApi, feeding it a Retrofit taken from
 * its provider when get() runs and rejecting null.
 */
package com.telletra.app.di.module;

import com.telletra.app.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MainActivityModule_ProvideUpdateApiFactory implements Factory<HttpApi> {
  private final MainActivityModule module;

  /**
   * Queried once per get() call.
   */
  private final Provider<Retrofit> retrofitProvider;

  public MainActivityModule_ProvideUpdateApiFactory(
      MainActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // Every call re-runs the provider and the module; a null return makes Preconditions throw
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideUpdateApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpApi> create(
      MainActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new MainActivityModule_ProvideUpdateApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link MainActivityModule#provideUpdateApi(Retrofit)}. */
  public static HttpApi proxyProvideUpdateApi(MainActivityModule instance, Retrofit retrofit) {
    // Lacks the null guard that get() applies.
    return instance.provideUpdateApi(retrofit);
  }
}
