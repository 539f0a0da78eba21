/*
 * Supplies an HttpApi by passing a Retrofit from the held provider to
 * ModifyPasswordActivityModule.provideModifyPasswordApi. Each get() call repeats both steps, and
 * the class keeps no result between calls.
 */
package com.telletra.app.di.module;

import com.telletra.app.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ModifyPasswordActivityModule_ProvideModifyPasswordApiFactory implements Factory<HttpApi> {
  private final ModifyPasswordActivityModule module;

  /**
   * Queried on every get(), so the Retrofit used is whatever this provider returns at that moment.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ModifyPasswordActivityModule_ProvideModifyPasswordApiFactory(
      ModifyPasswordActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // A null result from the module method fails here with a NullPointerException carrying the
    // message below, instead of reaching the injection site.
    return Preconditions.checkNotNull(
        module.provideModifyPasswordApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpApi> create(
      ModifyPasswordActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new ModifyPasswordActivityModule_ProvideModifyPasswordApiFactory(
        module, retrofitProvider);
  }

  /** Proxies {@link ModifyPasswordActivityModule#provideModifyPasswordApi(Retrofit)}. */
  public static HttpApi proxyProvideModifyPasswordApi(
      ModifyPasswordActivityModule instance, Retrofit retrofit) {
    return instance.provideModifyPasswordApi(retrofit);
  }
}
