/*
 * Wraps StudyFragmentModule.provideStudyFragmentApi as a Factory<HttpApi>. On each get() it pulls
 * a Retrofit from retrofitProvider, calls the module method and throws if that method returns
 * null; create() and the constructor only store their two arguments.
 */
package com.telletra.app.di.module;

import com.telletra.app.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class StudyFragmentModule_ProvideStudyFragmentApiFactory implements Factory<HttpApi> {
  private final StudyFragmentModule module;

  /**
   * Resolved once per get() call, not at construction.
   */
  private final Provider<Retrofit> retrofitProvider;

  public StudyFragmentModule_ProvideStudyFragmentApiFactory(
      StudyFragmentModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    return Preconditions.checkNotNull(
        module.provideStudyFragmentApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpApi> create(
      StudyFragmentModule module, Provider<Retrofit> retrofitProvider) {
    return new StudyFragmentModule_ProvideStudyFragmentApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link StudyFragmentModule#provideStudyFragmentApi(Retrofit)}. */
  public static HttpApi proxyProvideStudyFragmentApi(
      StudyFragmentModule instance, Retrofit retrofit) {
    // Skips the null check that get() performs.
    return instance.provideStudyFragmentApi(retrofit);
  }
}
