/*
 * Turns a Retrofit into HttpApi: each get() reads one Retrofit from retrofitProvider, passes it to
 * module.provideWrongListApi and null-checks the result.
 */
package com.telletra.app.di.module;

import com.telletra.app.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies HttpApi through WrongListActivityModule and caches nothing itself.
 */
public final class WrongListActivityModule_ProvideWrongListApiFactory implements Factory<HttpApi> {
  private final WrongListActivityModule module;

  /**
   * Read anew on each get(), so any reuse of the Retrofit depends on the provider passed in.
   */
  private final Provider<Retrofit> retrofitProvider;

  public WrongListActivityModule_ProvideWrongListApiFactory(
      WrongListActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // A null HttpApi from the module throws NullPointerException with this message rather than
    // being returned.
    return Preconditions.checkNotNull(
        module.provideWrongListApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpApi> create(
      WrongListActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new WrongListActivityModule_ProvideWrongListApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link WrongListActivityModule#provideWrongListApi(Retrofit)}. */
  public static HttpApi proxyProvideWrongListApi(WrongListActivityModule instance, Retrofit retrofit) {
    // Direct call with the caller's Retrofit, skipping the null check that get() applies.
    return instance.provideWrongListApi(retrofit);
  }
}
