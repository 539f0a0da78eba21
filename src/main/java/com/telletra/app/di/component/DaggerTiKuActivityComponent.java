/*
 * Supplies a TiKuActivity with a TiKuPreseneter by linking providers once per component in
 * initialize. A Builder must receive both a TiKuActivityModule and an AppComponent before build
 * succeeds. The AppComponent provides the Retrofit.Builder, OkHttpClient and Context through
 * adapter classes. The module builds a Retrofit from the first two and an HttpApi from the
 * Retrofit, and both are kept for the component's lifetime. inject draws a presenter from these
 * and sets it on the activity.
 */
package com.telletra.app.di.component;

import android.content.Context;

import com.telletra.app.di.module.TiKuActivityModule;
import com.telletra.app.di.module.TiKuActivityModule_ProvideTiKuApiFactory;
import com.telletra.app.di.module.TiKuActivityModule_ProvideTiKuRetrofitFactory;
import com.telletra.app.http.HttpApi;
import com.telletra.app.presenter.TiKuPreseneter;
import com.telletra.app.presenter.TiKuPreseneter_Factory;
import com.telletra.app.view.assessment.TiKuActivity;
import com.telletra.app.view.assessment.TiKuActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerTiKuActivityComponent implements TiKuActivityComponent {
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  /**
   * Memoized by DoubleCheck, so the first get builds the Retrofit and every later get on this
   * component returns that instance.
   */
  private Provider<Retrofit> provideTiKuRetrofitProvider;

  private Provider<HttpApi> provideTiKuApiProvider;

  private Provider<Context> getContextProvider;

  /**
   * Not memoized, so each get reaches the factory again with the shared HttpApi provider and the
   * Context provider.
   */
  private Provider<TiKuPreseneter> tiKuPreseneterProvider;

  private MembersInjector<TiKuActivity> tiKuActivityMembersInjector;

  private DaggerTiKuActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Later factories are created with earlier provider fields as arguments, so the assignments must
   * stay in this order or a factory would capture null.
   */
  private void initialize(final Builder builder) {
    this.getRetrofitBuilderProvider =
        new com_telletra_app_di_component_AppComponent_getRetrofitBuilder(
            builder.appComponent);
    this.getOkHttpClientProvider =
        new com_telletra_app_di_component_AppComponent_getOkHttpClient(builder.appComponent);
    this.provideTiKuRetrofitProvider =
        DoubleCheck.provider(
            TiKuActivityModule_ProvideTiKuRetrofitFactory.create(
                builder.tiKuActivityModule,
                getRetrofitBuilderProvider,
                getOkHttpClientProvider));
    this.provideTiKuApiProvider =
        DoubleCheck.provider(
            TiKuActivityModule_ProvideTiKuApiFactory.create(
                builder.tiKuActivityModule, provideTiKuRetrofitProvider));
    this.getContextProvider =
        new com_telletra_app_di_component_AppComponent_getContext(builder.appComponent);
    // noOp means no fields of the presenter are injected after it is constructed.
    this.tiKuPreseneterProvider =
        TiKuPreseneter_Factory.create(
            MembersInjectors.<TiKuPreseneter>noOp(), provideTiKuApiProvider, getContextProvider);
    this.tiKuActivityMembersInjector =
        TiKuActivity_MembersInjector.create(tiKuPreseneterProvider);
  }

  @Override
  public void inject(TiKuActivity tiKuActivity) {
    // Several activities injected through one component share a single HttpApi and Retrofit.
    tiKuActivityMembersInjector.injectMembers(tiKuActivity);
  }

  public static final class Builder {
    private TiKuActivityModule tiKuActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Without a module or an AppComponent, build throws IllegalStateException naming the missing
     * type, so no component exists with a null input.
     */
    public TiKuActivityComponent build() {
      if (tiKuActivityModule == null) {
        throw new IllegalStateException(
            TiKuActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTiKuActivityComponent(this);
    }

    public Builder tiKuActivityModule(TiKuActivityModule tiKuActivityModule) {
      // A null argument throws a NullPointerException here; the last value set is the one build
      // uses.
      this.tiKuActivityModule = Preconditions.checkNotNull(tiKuActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class com_telletra_app_di_component_AppComponent_getRetrofitBuilder
      implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    com_telletra_app_di_component_AppComponent_getRetrofitBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      return Preconditions.checkNotNull(
          appComponent.getRetrofitBuilder(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to the AppComponent on every get without storing the client, so caching of the
   * OkHttpClient is up to the AppComponent; a null result raises a NullPointerException.
   */
  private static class com_telletra_app_di_component_AppComponent_getOkHttpClient
      implements Provider<OkHttpClient> {
    private final AppComponent appComponent;

    com_telletra_app_di_component_AppComponent_getOkHttpClient(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OkHttpClient get() {
      return Preconditions.checkNotNull(
          appComponent.getOkHttpClient(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_telletra_app_di_component_AppComponent_getContext
      implements Provider<Context> {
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
