/*
 * Supplies an HttpApi by fetching a Retrofit from retrofitProvider and passing it to
 * RegistActivityModule.provideRegistApi on each get() call. The result is checked for null but not
 * kept, so repeated calls repeat the module call.
 */
package com.telletra.app.di.module;

import com.telletra.app.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RegistActivityModule_ProvideRegistApiFactory implements Factory<HttpApi> {
  private final RegistActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RegistActivityModule_ProvideRegistApiFactory(
      RegistActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // A null HttpApi here ends in a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideRegistApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpApi> create(
      RegistActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new RegistActivityModule_ProvideRegistApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link RegistActivityModule#provideRegistApi(Retrofit)}. */
  public static HttpApi proxyProvideRegistApi(RegistActivityModule instance, Retrofit retrofit) {
    // Bypasses the provider and the null check; the caller chooses the Retrofit.
    return instance.provideRegistApi(retrofit);
  }
}
