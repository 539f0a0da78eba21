/*
 * Delivers an HttpApi by taking a Retrofit from its provider and passing it to
 * ForgetPasswordActivityModule.provideForgetPasswordApi, rejecting null.
 */
package com.telletra.app.di.module;

import com.telletra.app.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ForgetPasswordActivityModule_ProvideForgetPasswordApiFactory implements Factory<HttpApi> {
  /**
   * The module whose provideForgetPasswordApi does the actual work; shared by every get() call.
   */
  private final ForgetPasswordActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ForgetPasswordActivityModule_ProvideForgetPasswordApiFactory(
      ForgetPasswordActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // retrofitProvider.get() runs first, then the module method; a null result triggers
    // NullPointerException from Preconditions with the message below. No caching happens here.
    return Preconditions.checkNotNull(
        module.provideForgetPasswordApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpApi> create(
      ForgetPasswordActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new ForgetPasswordActivityModule_ProvideForgetPasswordApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link ForgetPasswordActivityModule#provideForgetPasswordApi(Retrofit)}. */
  public static HttpApi proxyProvideForgetPasswordApi(
      ForgetPasswordActivityModule instance, Retrofit retrofit) {
    // Skips the null guard that get() adds.
    return instance.provideForgetPasswordApi(retrofit);
  }
}
