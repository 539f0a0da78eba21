/*
 * Builds an HttpApi for MyQuestionActivityModule by fetching a Retrofit from retrofitProvider and
 * calling provideMyQuestionApi with it. The instance path checks the result for null; the static
 * proxy does not and returns whatever the module returns.
 */
package com.telletra.app.di.module;

import com.telletra.app.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MyQuestionActivityModule_ProvideMyQuestionApiFactory implements Factory<HttpApi> {
  private final MyQuestionActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MyQuestionActivityModule_ProvideMyQuestionApiFactory(
      MyQuestionActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // Each call re-queries the provider and re-runs the module method; a null HttpApi throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideMyQuestionApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpApi> create(
      MyQuestionActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new MyQuestionActivityModule_ProvideMyQuestionApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link MyQuestionActivityModule#provideMyQuestionApi(Retrofit)}. */
  public static HttpApi proxyProvideMyQuestionApi(
      MyQuestionActivityModule instance, Retrofit retrofit) {
    return instance.provideMyQuestionApi(retrofit);
  }
}
