package com.telletra.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Supplies Retrofit through EditSchoolActivityModule.provideEditSchoolRetrofit and caches nothing
 * itself; the component wraps it in DoubleCheck.
 */
public final class EditSchoolActivityModule_ProvideEditSchoolRetrofitFactory implements Factory<Retrofit> {
  private final EditSchoolActivityModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public EditSchoolActivityModule_ProvideEditSchoolRetrofitFactory(
      EditSchoolActivityModule module,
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
        module.provideEditSchoolRetrofit(builderProvider.get(), okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      EditSchoolActivityModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new EditSchoolActivityModule_ProvideEditSchoolRetrofitFactory(module, builderProvider, okHttpClientProvider);
  }

  /** Proxies {@link EditSchoolActivityModule#provideEditSchoolRetrofit(Retrofit.Builder, OkHttpClient)}. */
  public static Retrofit proxyProvideEditSchoolRetrofit(
      EditSchoolActivityModule instance, Retrofit.Builder builder, OkHttpClient okHttpClient) {
    // Calls the module directly with the caller's builder and client, skipping the null check.
    return instance.provideEditSchoolRetrofit(builder, okHttpClient);
  }
}
