/*
 * Lets Dagger obtain HttpApi from CourseDetailActivityModule.provideCourseDetailApi. get()
 * resolves a Retrofit through retrofitProvider on every call and forwards it to the module, so the
 * factory holds no instance of its own.
 */
package com.telletra.app.di.module;

import com.telletra.app.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CourseDetailActivityModule_ProvideCourseDetailApiFactory implements Factory<HttpApi> {
  private final CourseDetailActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CourseDetailActivityModule_ProvideCourseDetailApiFactory(CourseDetailActivityModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // checkNotNull turns a null from provideCourseDetailApi into a NullPointerException with this
    // message at provision time.
    return Preconditions.checkNotNull(module.provideCourseDetailApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpApi> create(CourseDetailActivityModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CourseDetailActivityModule_ProvideCourseDetailApiFactory(module, retrofitProvider);
  }

  /**
   * Proxies {@link CourseDetailActivityModule#provideCourseDetailApi(retrofit2.Retrofit)}.
   */
  public static HttpApi proxyProvideCourseDetailApi(CourseDetailActivityModule instance,
      Retrofit retrofit) {
    // Runs the module method on a caller-supplied instance and Retrofit, skipping the null check
    // that get() applies.
    return instance.provideCourseDetailApi(retrofit);
  }
}
