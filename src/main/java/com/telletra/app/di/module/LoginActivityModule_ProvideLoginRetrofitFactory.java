package com.telletra.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Supplies Retrofit through LoginActivityModule.provideLoginRetrofit and caches nothing itself; the
 * component wraps it in DoubleCheck.
 */
public final class LoginActivityModule_ProvideLoginRetrofitFactory implements Factory<Retrofit> {
  private final LoginActivityModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public LoginActivityModule_ProvideLoginRetrofitFactory(
      LoginActivityModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are read on every call: the builder first, then the client. A null Retrofit
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideLoginRetrofit(builderProvider.get(), okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      LoginActivityModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new LoginActivityModule_ProvideLoginRetrofitFactory(module, builderProvider, okHttpClientProvider);
  }

  /** Proxies {@link LoginActivityModule#provideLoginRetrofit(Retrofit.Builder, OkHttpClient)}. */
  public static Retrofit proxyProvideLoginRetrofit(
      LoginActivityModule instance, Retrofit.Builder builder, OkHttpClient okHttpClient) {
    // Calls the module directly with the caller's builder and client, skipping the null check.
    return instance.provideLoginRetrofit(builder, okHttpClient);
  }
}
