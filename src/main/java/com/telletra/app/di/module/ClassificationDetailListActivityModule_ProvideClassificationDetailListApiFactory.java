/*
 * Dagger factory for ClassificationDetailListActivityModule's HttpApi. get() fetches a Retrofit
 * from retrofitProvider, passes it to provideClassificationDetailListApi and fails if the result
 * is null. create returns a new factory for a module and provider, and the proxy calls the module
 * method without either check.
 */
package com.telletra.app.di.module;

import com.telletra.app.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ClassificationDetailListActivityModule_ProvideClassificationDetailListApiFactory implements Factory<HttpApi> {
  private final ClassificationDetailListActivityModule module;

  /**
   * Queried every time get() runs; whether the Retrofit is reused depends on this provider.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ClassificationDetailListActivityModule_ProvideClassificationDetailListApiFactory(ClassificationDetailListActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // Throws a NullPointerException with this message when the module method yields null.
    return Preconditions.checkNotNull(
        module.provideClassificationDetailListApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpApi> create(ClassificationDetailListActivityModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ClassificationDetailListActivityModule_ProvideClassificationDetailListApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link ClassificationDetailListActivityModule#provideClassificationDetailListApi(Retrofit)}. */
  public static HttpApi proxyProvideClassificationDetailListApi(ClassificationDetailListActivityModule instance,
      Retrofit retrofit) {
    // Calls the module directly with the given Retrofit and returns its result unchecked.
    return instance.provideClassificationDetailListApi(retrofit);
  }
}
