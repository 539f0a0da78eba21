/*
 * Bridges CompetitionTestActivityModule.provideCompetitionTestApi into Dagger's Factory contract
 * for HttpApi. On each get() it pulls a Retrofit from retrofitProvider, passes it to the module
 * method and returns the result without caching it.
 */
package com.telletra.app.di.module;

import com.telletra.app.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CompetitionTestActivityModule_ProvideCompetitionTestApiFactory implements Factory<HttpApi> {
  private final CompetitionTestActivityModule module;

  /**
   * Queried once per get() call, so whether each call sees a new or a shared Retrofit depends on
   * how this provider is bound.
   */
  private final Provider<Retrofit> retrofitProvider;

  public CompetitionTestActivityModule_ProvideCompetitionTestApiFactory(
      CompetitionTestActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    return Preconditions.checkNotNull(module.provideCompetitionTestApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpApi> create(CompetitionTestActivityModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CompetitionTestActivityModule_ProvideCompetitionTestApiFactory(module, retrofitProvider);
  }

  /**
   * Proxies {@link CompetitionTestActivityModule#provideCompetitionTestApi(retrofit2.Retrofit)}.
   */
  public static HttpApi proxyProvideCompetitionTestApi(CompetitionTestActivityModule instance,
      Retrofit retrofit) {
    // Calls the module directly; a null result is returned as is, unlike get(), which rejects it.
    return instance.provideCompetitionTestApi(retrofit);
  }
}
