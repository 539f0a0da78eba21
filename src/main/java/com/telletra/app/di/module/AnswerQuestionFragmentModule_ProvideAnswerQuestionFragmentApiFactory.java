/*
 * Dagger factory for the HttpApi binding of AnswerQuestionFragmentModule. get() obtains a Retrofit
 * from the provider, passes it to provideAnswerQuestionFragmentApi and throws if the result is
 * null. create returns a new factory, and the proxy method calls the module method directly.
 */
package com.telletra.app.di.module;

import com.telletra.app.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AnswerQuestionFragmentModule_ProvideAnswerQuestionFragmentApiFactory implements Factory<HttpApi> {
  private final AnswerQuestionFragmentModule module;

  /**
   * Read on each get(); reuse of the Retrofit depends on how this provider is scoped.
   */
  private final Provider<Retrofit> retrofitProvider;

  public AnswerQuestionFragmentModule_ProvideAnswerQuestionFragmentApiFactory(AnswerQuestionFragmentModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // checkNotNull raises a NullPointerException with the given message when the module returns
    // null.
    return Preconditions.checkNotNull(
        module.provideAnswerQuestionFragmentApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpApi> create(AnswerQuestionFragmentModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AnswerQuestionFragmentModule_ProvideAnswerQuestionFragmentApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link AnswerQuestionFragmentModule#provideAnswerQuestionFragmentApi(Retrofit)}. */
  public static HttpApi proxyProvideAnswerQuestionFragmentApi(AnswerQuestionFragmentModule instance,
      Retrofit retrofit) {
    // Calls the module directly with the supplied Retrofit, with no null check on the result.
    return instance.provideAnswerQuestionFragmentApi(retrofit);
  }
}
