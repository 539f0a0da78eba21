/*
 * Acts as the Factory<HttpApi> for
 * WrongClassificationActivityModule.provideWrongClassificationApi. get() first obtains a Retrofit
 * from retrofitProvider, hands it to the module method and refuses a null result, repeating all of
 * this on every call. create() and the constructor only store the module and provider. The static
 * proxy calls the module directly with a Retrofit chosen by the caller and no null check.
 */
package com.telletra.app.di.module;

import com.telletra.app.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class WrongClassificationActivityModule_ProvideWrongClassificationApiFactory
    implements Factory<HttpApi> {
  private final WrongClassificationActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public WrongClassificationActivityModule_ProvideWrongClassificationApiFactory(
      WrongClassificationActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // Null from the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideWrongClassificationApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpApi> create(
      WrongClassificationActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new WrongClassificationActivityModule_ProvideWrongClassificationApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link WrongClassificationActivityModule#provideWrongClassificationApi(Retrofit)}. */
  public static HttpApi proxyProvideWrongClassificationApi(
      WrongClassificationActivityModule instance, Retrofit retrofit) {
    return instance.provideWrongClassificationApi(retrofit);
  }
}
