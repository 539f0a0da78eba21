/*
 * Supplies HttpApi instances to Dagger by calling
 * ClassroomTestActivityModule.provideClassroomTestApi with a Retrofit taken from retrofitProvider.
 * The factory caches nothing: every get() fetches a Retrofit and calls the module again.
 */
package com.telletra.app.di.module;

import com.telletra.app.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ClassroomTestActivityModule_ProvideClassroomTestApiFactory implements Factory<HttpApi> {
  private final ClassroomTestActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ClassroomTestActivityModule_ProvideClassroomTestApiFactory(
      ClassroomTestActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // A null from the module method makes checkNotNull throw a NullPointerException carrying this
    // message, so null never reaches the injection site.
    return Preconditions.checkNotNull(module.provideClassroomTestApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpApi> create(ClassroomTestActivityModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ClassroomTestActivityModule_ProvideClassroomTestApiFactory(module, retrofitProvider);
  }

  /**
   * Proxies {@link ClassroomTestActivityModule#provideClassroomTestApi(retrofit2.Retrofit)}.
   */
  public static HttpApi proxyProvideClassroomTestApi(ClassroomTestActivityModule instance,
      Retrofit retrofit) {
    // Unlike get(), this path performs no null check on the module's result.
    return instance.provideClassroomTestApi(retrofit);
  }
}
