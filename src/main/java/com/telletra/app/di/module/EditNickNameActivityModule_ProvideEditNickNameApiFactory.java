/*
 * Connects EditNickNameActivityModule.provideEditNickNameApi to Dagger. Once built with the module
 * and a Retrofit provider, get() retrieves a Retrofit, invokes the module with it and guards the
 * result against null.
 */
package com.telletra.app.di.module;

import com.telletra.app.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class EditNickNameActivityModule_ProvideEditNickNameApiFactory implements Factory<HttpApi> {
  private final EditNickNameActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public EditNickNameActivityModule_ProvideEditNickNameApiFactory(
      EditNickNameActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // Throws NullPointerException with this message if provideEditNickNameApi returns null.
    return Preconditions.checkNotNull(module.provideEditNickNameApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpApi> create(EditNickNameActivityModule module,
      Provider<Retrofit> retrofitProvider) {
    return new EditNickNameActivityModule_ProvideEditNickNameApiFactory(module, retrofitProvider);
  }

  /**
   * Proxies {@link EditNickNameActivityModule#provideEditNickNameApi(retrofit2.Retrofit)}.
   */
  public static HttpApi proxyProvideEditNickNameApi(EditNickNameActivityModule instance,
      Retrofit retrofit) {
    // A direct call with no null guard, for callers that hold their own module and Retrofit.
    return instance.provideEditNickNameApi(retrofit);
  }
}
