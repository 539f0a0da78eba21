/*
 * Dagger factory for the HttpApi binding of AfterCourseDaTiResultActivityModule. Each get() pulls
 * a Retrofit from the provider, passes it to the module's provide method and rejects a null
 * result. The static create method builds the factory, and the proxy method calls the module
 * directly.
 */
package com.telletra.app.di.module;

import com.telletra.app.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AfterCourseDaTiResultActivityModule_ProvideAfterCourseDaTiResultApiFactory implements Factory<HttpApi> {
  private final AfterCourseDaTiResultActivityModule module;

  /**
   * Queried on every get(), so whether the same Retrofit comes back each time depends on this
   * provider.
   */
  private final Provider<Retrofit> retrofitProvider;

  public AfterCourseDaTiResultActivityModule_ProvideAfterCourseDaTiResultApiFactory(AfterCourseDaTiResultActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // since the binding is not @Nullable.
    return Preconditions.checkNotNull(
        module.provideAfterCourseDaTiResultApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpApi> create(AfterCourseDaTiResultActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new AfterCourseDaTiResultActivityModule_ProvideAfterCourseDaTiResultApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link AfterCourseDaTiResultActivityModule#provideAfterCourseDaTiResultApi(Retrofit)}. */
  public static HttpApi proxyProvideAfterCourseDaTiResultApi(AfterCourseDaTiResultActivityModule instance, Retrofit retrofit) {
    // Unlike get(), this path applies no null check and uses the Retrofit exactly as passed.
    return instance.provideAfterCourseDaTiResultApi(retrofit);
  }
}
