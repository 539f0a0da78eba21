/*
 * Builds the object graph that gives CourseDetailActivity its presenter, using Dagger's runtime
 * types. A Builder collects a CourseDetailActivityModule and an AppComponent, and build() checks
 * both before initialize() chains the providers. Retrofit.Builder, OkHttpClient and Context come
 * from the AppComponent through small adapter classes. The module turns the first two into a
 * Retrofit and then an HttpApi, and the presenter factory combines HttpApi with Context. inject()
 * then hands a presenter to the activity.
 */
package com.telletra.app.di.component;

import android.content.Context;

import com.telletra.app.di.module.CourseDetailActivityModule;
import com.telletra.app.di.module.CourseDetailActivityModule_ProvideCourseDetailApiFactory;
import com.telletra.app.di.module.CourseDetailActivityModule_ProvideCourseDetailRetrofitFactory;
import com.telletra.app.http.HttpApi;
import com.telletra.app.presenter.CourseDetailPreseneter;
import com.telletra.app.presenter.CourseDetailPreseneter_Factory;
import com.telletra.app.view.study.CourseDetailActivity;
import com.telletra.app.view.study.CourseDetailActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerCourseDetailActivityComponent implements CourseDetailActivityComponent {
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  /**
   * Wrapped in DoubleCheck, so it holds the single Retrofit this component builds; every later
   * get() returns that same instance.
   */
  private Provider<Retrofit> provideCourseDetailRetrofitProvider;

  private Provider<HttpApi> provideCourseDetailApiProvider;

  private Provider<Context> getContextProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() constructs a new presenter, and all of them draw on
   * the one cached HttpApi provider.
   */
  private Provider<CourseDetailPreseneter> courseDetailPreseneterProvider;

  private MembersInjector<CourseDetailActivity> courseDetailActivityMembersInjector;

  /**
   * Private, so the only way in is builder().build(), which has already checked that both
   * dependencies are set.
   */
  private DaggerCourseDetailActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each factory receives the current value of the fields it depends on.
   * A provider that is used later must therefore be assigned earlier, or the factory would be
   * handed null.
   */
  private void initialize(final Builder builder) {

    this.getRetrofitBuilderProvider =
        new com_telletra_app_di_component_AppComponent_getRetrofitBuilder(
            builder.appComponent);

    this.getOkHttpClientProvider =
        new com_telletra_app_di_component_AppComponent_getOkHttpClient(builder.appComponent);

    // DoubleCheck caches the first result, so the module's Retrofit factory runs at most once per
    // component instance, however often a Retrofit is requested.
    this.provideCourseDetailRetrofitProvider =
        DoubleCheck.provider(
            CourseDetailActivityModule_ProvideCourseDetailRetrofitFactory.create(
                builder.courseDetailActivityModule,
                getRetrofitBuilderProvider,
                getOkHttpClientProvider));

    // Also cached, and fed by the cached Retrofit provider, so the HttpApi is created once from
    // that single Retrofit.
    this.provideCourseDetailApiProvider =
        DoubleCheck.provider(
            CourseDetailActivityModule_ProvideCourseDetailApiFactory.create(
                builder.courseDetailActivityModule, provideCourseDetailRetrofitProvider));

    this.getContextProvider = new com_telletra_app_di_component_AppComponent_getContext(builder.appComponent);

    // The no-op members injector means nothing is injected into the presenter after its
    // constructor runs; its inputs are only the HttpApi and Context providers.
    this.courseDetailPreseneterProvider =
        CourseDetailPreseneter_Factory.create(
            MembersInjectors.<CourseDetailPreseneter>noOp(),
            provideCourseDetailApiProvider,
            getContextProvider);

    this.courseDetailActivityMembersInjector =
        CourseDetailActivity_MembersInjector.create(courseDetailPreseneterProvider);
  }

  /**
   * Delegates to the members injector, which takes a presenter from the uncached provider.
   * Injecting two activities therefore yields two presenters backed by one HttpApi.
   */
  @Override
  public void inject(CourseDetailActivity activity) {
    courseDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CourseDetailActivityModule courseDetailActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first missing piece, checking the module before the
     * AppComponent. Each build() call makes a separate component with its own Retrofit and HttpApi
     * caches.
     */
    public CourseDetailActivityComponent build() {
      if (courseDetailActivityModule == null) {
        throw new IllegalStateException(
            CourseDetailActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCourseDetailActivityComponent(this);
    }

    /**
     * Rejects null at once through Preconditions.checkNotNull; calling it twice keeps the last
     * module.
     */
    public Builder courseDetailActivityModule(CourseDetailActivityModule courseDetailActivityModule) {
      this.courseDetailActivityModule = Preconditions.checkNotNull(courseDetailActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.getRetrofitBuilder() to the Provider interface without caching; the two
   * adapter classes below follow the same pattern.
   */
  private static class com_telletra_app_di_component_AppComponent_getRetrofitBuilder
      implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    com_telletra_app_di_component_AppComponent_getRetrofitBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      // A null from the AppComponent method becomes a NullPointerException with this message,
      // instead of flowing on into the graph.
      return Preconditions.checkNotNull(
          appComponent.getRetrofitBuilder(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_telletra_app_di_component_AppComponent_getOkHttpClient
      implements Provider<OkHttpClient> {
    private final AppComponent appComponent;

    com_telletra_app_di_component_AppComponent_getOkHttpClient(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OkHttpClient get() {
      return Preconditions.checkNotNull(
          appComponent.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the Context passed to each new presenter, asking the AppComponent afresh on every
   * get().
   */
  private static class com_telletra_app_di_component_AppComponent_getContext implements Provider<Context> {
      private final AppComponent appComponent;

      com_telletra_app_di_component_AppComponent_getContext(AppComponent appComponent) {
          this.appComponent = appComponent;
      }

      @Override
      public Context get() {
          return Preconditions.checkNotNull(
                  appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
      }
  }
}
