/*
 * Adapts DaTiBaoGaoActivityModule.provideDaTiBaoGaoApi to Dagger's Factory<HttpApi>. It is
 * constructed, directly or via create, with the module and a Retrofit provider; each get() then
 * makes a fresh call to the module with the provider's current Retrofit.
 */
package com.telletra.app.di.module;

import com.telletra.app.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaTiBaoGaoActivityModule_ProvideDaTiBaoGaoApiFactory implements Factory<HttpApi> {
  private final DaTiBaoGaoActivityModule module;

  /**
   * Read anew on every get(); this class stores no Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public DaTiBaoGaoActivityModule_ProvideDaTiBaoGaoApiFactory(DaTiBaoGaoActivityModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // A null result fails here with a NullPointerException bearing this message.
    return Preconditions.checkNotNull(module.provideDaTiBaoGaoApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpApi> create(DaTiBaoGaoActivityModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DaTiBaoGaoActivityModule_ProvideDaTiBaoGaoApiFactory(module, retrofitProvider);
  }

  /**
   * Proxies {@link DaTiBaoGaoActivityModule#provideDaTiBaoGaoApi(retrofit2.Retrofit)}.
   */
  public static HttpApi proxyProvideDaTiBaoGaoApi(DaTiBaoGaoActivityModule instance,
      Retrofit retrofit) {
    // No null check is applied on this path.
    return instance.provideDaTiBaoGaoApi(retrofit);
  }
}
