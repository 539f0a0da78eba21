/*
 * Exposes EveryDayQuestionListActivityModule.provideEveryDayQuestionListApi as a Dagger
 * Factory<HttpApi>. Construction via create or the constructor stores the module and a Retrofit
 * provider; each get() then asks the provider for a Retrofit, calls the module with it and rejects
 * a null result.
 */
package com.telletra.app.di.module;

import com.telletra.app.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class EveryDayQuestionListActivityModule_ProvideEveryDayQuestionListApiFactory implements Factory<HttpApi> {
  private final EveryDayQuestionListActivityModule module;

  /**
   * Not resolved until get(), so building the factory does not create a Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public EveryDayQuestionListActivityModule_ProvideEveryDayQuestionListApiFactory(
      EveryDayQuestionListActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // A null result throws NullPointerException here.
    return Preconditions.checkNotNull(module.provideEveryDayQuestionListApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpApi> create(EveryDayQuestionListActivityModule module,
      Provider<Retrofit> retrofitProvider) {
    return new EveryDayQuestionListActivityModule_ProvideEveryDayQuestionListApiFactory(module, retrofitProvider);
  }

  /**
   * Proxies {@link EveryDayQuestionListActivityModule#provideEveryDayQuestionListApi(retrofit2.Retrofit)}.
   */
  public static HttpApi proxyProvideEveryDayQuestionListApi(
      EveryDayQuestionListActivityModule instance, Retrofit retrofit) {
    // Unlike get(), returns whatever the module yields, null included.
    return instance.provideEveryDayQuestionListApi(retrofit);
  }
}
