/*
 * Wraps EditDataActivityModule.provideEditDataApi as a Factory<HttpApi>. Each get() calls
 * retrofitProvider.get() and feeds the result to the module, so any scoping or reuse of the
 * Retrofit is decided by that provider, not here.
 */
package com.telletra.app.di.module;

import com.telletra.app.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class EditDataActivityModule_ProvideEditDataApiFactory implements Factory<HttpApi> {
  private final EditDataActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public EditDataActivityModule_ProvideEditDataApiFactory(EditDataActivityModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideEditDataApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpApi> create(EditDataActivityModule module,
      Provider<Retrofit> retrofitProvider) {
    // Same as the public constructor; neither the module nor the provider is validated.
    return new EditDataActivityModule_ProvideEditDataApiFactory(module, retrofitProvider);
  }

  /**
   * Proxies {@link EditDataActivityModule#provideEditDataApi(retrofit2.Retrofit)}.
   */
  public static HttpApi proxyProvideEditDataApi(EditDataActivityModule instance,
      Retrofit retrofit) {
    // Bypasses the null check.
    return instance.provideEditDataApi(retrofit);
  }
}
