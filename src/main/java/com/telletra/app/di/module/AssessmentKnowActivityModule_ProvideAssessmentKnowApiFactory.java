/*
 * Dagger factory producing AssessmentKnowActivityModule's HttpApi. Each get() pulls a Retrofit
 * from the provider, passes it to provideAssessmentKnowApi and rejects null. create builds the
 * factory, and the proxy forwards straight to the module method.
 */
package com.telletra.app.di.module;

import com.telletra.app.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AssessmentKnowActivityModule_ProvideAssessmentKnowApiFactory implements Factory<HttpApi> {
  private final AssessmentKnowActivityModule module;

  /**
   * Used on each get() call, so every get() runs the module method again.
   */
  private final Provider<Retrofit> retrofitProvider;

  public AssessmentKnowActivityModule_ProvideAssessmentKnowApiFactory(AssessmentKnowActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // A null return becomes a NullPointerException with this message because the binding is not
    // @Nullable.
    return Preconditions.checkNotNull(
        module.provideAssessmentKnowApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpApi> create(AssessmentKnowActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new AssessmentKnowActivityModule_ProvideAssessmentKnowApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link AssessmentKnowActivityModule#provideAssessmentKnowApi(Retrofit)}. */
  public static HttpApi proxyProvideAssessmentKnowApi(AssessmentKnowActivityModule instance,
      Retrofit retrofit) {
    // Direct call: no provider lookup and no null check.
    return instance.provideAssessmentKnowApi(retrofit);
  }
}
