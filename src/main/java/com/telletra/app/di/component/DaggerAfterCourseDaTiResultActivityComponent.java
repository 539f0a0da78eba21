/*
 * Implements the after-course answer result component: Builder collects the module and
 * AppComponent, initialize wires a chain from AppComponent's Retrofit builder and OkHttpClient
 * through a cached Retrofit and HttpApi to the presenter, and inject hands a presenter to the
 * activity. Providers are created once per component, so each built component holds its own cached
 * Retrofit and HttpApi.
 */
package com.telletra.app.di.component;

import android.content.Context;

import com.telletra.app.di.module.AfterCourseDaTiResultActivityModule;
import com.telletra.app.di.module.AfterCourseDaTiResultActivityModule_ProvideAfterCourseDaTiResultApiFactory;
import com.telletra.app.di.module.AfterCourseDaTiResultActivityModule_ProvideAfterCourseDaTiResultRetrofitFactory;
import com.telletra.app.http.HttpApi;
import com.telletra.app.presenter.AfterCourseDaTiResultPreseneter;
import com.telletra.app.presenter.AfterCourseDaTiResultPreseneter_Factory;
import com.telletra.app.view.assessment.AfterCourseDaTiResultActivity;
import com.telletra.app.view.assessment.AfterCourseDaTiResultActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAfterCourseDaTiResultActivityComponent implements AfterCourseDaTiResultActivityComponent{
  /**
   * Each provider field is assigned once in initialize and afterwards read only by later providers
   * or by inject.
   */
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit> provideAfterCourseDaTiResultRetrofitProvider;

  private Provider<HttpApi> provideAfterCourseDaTiResultApiProvider;

  private Provider<Context> getContextProvider;

  /**
   * Writes a presenter from afterCourseDaTiResultPreseneterProvider into the activity.
   */
  private MembersInjector<AfterCourseDaTiResultActivity>
      afterCourseDaTiResultActivityMembersInjector;

  /**
   * Unscoped, so each get builds a new presenter that shares the cached HttpApi.
   */
  private Provider<AfterCourseDaTiResultPreseneter> afterCourseDaTiResultPreseneterProvider;

  /**
   * Private so instances come only from Builder.build, which has already checked both
   * dependencies.
   */
  private DaggerAfterCourseDaTiResultActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory captures the provider objects passed to it, so every provider must
   * be assigned before the line that uses it, or that factory would hold null.
   */
  private void initialize(final Builder builder) {
    this.getRetrofitBuilderProvider =
        new com_telletra_app_di_component_AppComponent_getRetrofitBuilder(builder.appComponent);
    this.getOkHttpClientProvider =
        new com_telletra_app_di_component_AppComponent_getOkHttpClient(builder.appComponent);
    // DoubleCheck caches the first Retrofit built from the builder and client, so all later
    // requests on this component reuse it.
    this.provideAfterCourseDaTiResultRetrofitProvider =
        DoubleCheck.provider(
            AfterCourseDaTiResultActivityModule_ProvideAfterCourseDaTiResultRetrofitFactory.create(
                builder.afterCourseDaTiResultActivityModule,
                getRetrofitBuilderProvider,
                getOkHttpClientProvider));
    // Also cached, so one HttpApi is made from the cached Retrofit per component.
    this.provideAfterCourseDaTiResultApiProvider =
        DoubleCheck.provider(
            AfterCourseDaTiResultActivityModule_ProvideAfterCourseDaTiResultApiFactory.create(
                builder.afterCourseDaTiResultActivityModule,
                provideAfterCourseDaTiResultRetrofitProvider));
    this.getContextProvider =
        new com_telletra_app_di_component_AppComponent_getContext(builder.appComponent);
    // noOp means the presenter gets no member injection after creation; it receives only the
    // HttpApi and Context passed to the factory.
    this.afterCourseDaTiResultPreseneterProvider =
        AfterCourseDaTiResultPreseneter_Factory.create(
            MembersInjectors.<AfterCourseDaTiResultPreseneter>noOp(),
            provideAfterCourseDaTiResultApiProvider,
            getContextProvider);
    this.afterCourseDaTiResultActivityMembersInjector =
        AfterCourseDaTiResultActivity_MembersInjector.create(afterCourseDaTiResultPreseneterProvider);
  }

  @Override
  public void inject(AfterCourseDaTiResultActivity afterCourseDaTiResultActivity) {
    // Each call takes a fresh presenter from the unscoped provider, so injecting twice gives the
    // activity a new presenter over the same HttpApi.
    afterCourseDaTiResultActivityMembersInjector.injectMembers(afterCourseDaTiResultActivity);
  }

  public static final class Builder {
    private AfterCourseDaTiResultActivityModule afterCourseDaTiResultActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException naming whichever of the module or AppComponent was not
     * set; the module is checked first.
     */
    public AfterCourseDaTiResultActivityComponent build() {
      if (afterCourseDaTiResultActivityModule == null) {
        throw new IllegalStateException(
            AfterCourseDaTiResultActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAfterCourseDaTiResultActivityComponent(this);
    }

    /**
     * checkNotNull rejects null at set time, so a null module throws NullPointerException here
     * rather than IllegalStateException in build.
     */
    public Builder afterCourseDaTiResultActivityModule(AfterCourseDaTiResultActivityModule module) {
      this.afterCourseDaTiResultActivityModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.getContext to a Provider, calling it on every get and throwing
   * NullPointerException if it returns null.
   */
  private static class com_telletra_app_di_component_AppComponent_getContext
      implements Provider<Context> {
    private final AppComponent appComponent;

    com_telletra_app_di_component_AppComponent_getContext(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for getOkHttpClient; it only feeds the cached Retrofit provider.
   */
  private static class com_telletra_app_di_component_AppComponent_getOkHttpClient
      implements Provider<OkHttpClient> {
    private final AppComponent appComponent;

    com_telletra_app_di_component_AppComponent_getOkHttpClient(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OkHttpClient get() {
      return Preconditions.checkNotNull(appComponent.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for getRetrofitBuilder, also only feeding the cached Retrofit provider.
   */
  private static class com_telletra_app_di_component_AppComponent_getRetrofitBuilder
      implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    com_telletra_app_di_component_AppComponent_getRetrofitBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      return Preconditions.checkNotNull(appComponent.getRetrofitBuilder(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
