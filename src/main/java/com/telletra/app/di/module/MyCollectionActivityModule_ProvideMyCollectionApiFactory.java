/*
 * Produces an HttpApi for MyCollectionActivityModule: get() pulls a Retrofit from retrofitProvider
 * and hands it to provideMyCollectionApi. create() and the constructor only store the module and
 * the provider. The static proxy calls the module method directly with a Retrofit the caller
 * supplies, skipping both the provider and the null check.
 */
package com.telletra.app.di.module;

import com.telletra.app.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MyCollectionActivityModule_ProvideMyCollectionApiFactory implements Factory<HttpApi> {
  private final MyCollectionActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MyCollectionActivityModule_ProvideMyCollectionApiFactory(
      MyCollectionActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // Fails with a NullPointerException if provideMyCollectionApi returns null.
    return Preconditions.checkNotNull(
        module.provideMyCollectionApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpApi> create(
      MyCollectionActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new MyCollectionActivityModule_ProvideMyCollectionApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link MyCollectionActivityModule#provideMyCollectionApi(Retrofit)}. */
  public static HttpApi proxyProvideMyCollectionApi(
      MyCollectionActivityModule instance, Retrofit retrofit) {
    return instance.provideMyCollectionApi(retrofit);
  }
}
