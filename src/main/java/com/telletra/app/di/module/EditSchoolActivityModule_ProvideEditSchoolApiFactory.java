/*
 * Implements Factory<HttpApi> on top of EditSchoolActivityModule.provideEditSchoolApi. A Retrofit
 * is requested from retrofitProvider on each get() and passed to the module, and the result is
 * checked for null before it is returned; nothing is stored between calls.
 */
package com.telletra.app.di.module;

import com.telletra.app.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class EditSchoolActivityModule_ProvideEditSchoolApiFactory implements Factory<HttpApi> {
  private final EditSchoolActivityModule module;

  /**
   * Supplies the unqualified Retrofit that the module method expects.
   */
  private final Provider<Retrofit> retrofitProvider;

  public EditSchoolActivityModule_ProvideEditSchoolApiFactory(EditSchoolActivityModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideEditSchoolApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpApi> create(EditSchoolActivityModule module,
      Provider<Retrofit> retrofitProvider) {
    return new EditSchoolActivityModule_ProvideEditSchoolApiFactory(module, retrofitProvider);
  }

  /**
   * Proxies {@link EditSchoolActivityModule#provideEditSchoolApi(retrofit2.Retrofit)}.
   */
  public static HttpApi proxyProvideEditSchoolApi(EditSchoolActivityModule instance,
      Retrofit retrofit) {
    // The same module call as get(), minus the null check.
    return instance.provideEditSchoolApi(retrofit);
  }
}
