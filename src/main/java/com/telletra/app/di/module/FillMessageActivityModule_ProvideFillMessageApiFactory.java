/*
 * Supplies HttpApi by asking its Retrofit provider and forwarding the result to
 * FillMessageActivityModule.provideFillMessageApi, with a non-null guard.
 */
package com.telletra.app.di.module;

import com.telletra.app.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FillMessageActivityModule_ProvideFillMessageApiFactory implements Factory<HttpApi> {
  private final FillMessageActivityModule module;

  /**
   * Held as a Provider so the Retrofit is resolved lazily, once per get() call.
   */
  private final Provider<Retrofit> retrofitProvider;

  public FillMessageActivityModule_ProvideFillMessageApiFactory(
      FillMessageActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // Each call runs the module method afresh; if it yields null, Preconditions throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideFillMessageApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpApi> create(
      FillMessageActivityModule module, Provider<Retrofit> retrofitProvider) {
    // Equivalent to calling the constructor.
    return new FillMessageActivityModule_ProvideFillMessageApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link FillMessageActivityModule#provideFillMessageApi(Retrofit)}. */
  public static HttpApi proxyProvideFillMessageApi(
      FillMessageActivityModule instance, Retrofit retrofit) {
    // Direct call with no null guard, unlike get().
    return instance.provideFillMessageApi(retrofit);
  }
}
