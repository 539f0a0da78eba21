/*
 * Builds a small per-activity object graph that gives an EditNickNameActivity its presenter. The
 * Builder collects the module and the AppComponent. The constructor's initialize call then chains
 * the providers: three adapters pull the Retrofit.Builder, OkHttpClient and Context out of
 * AppComponent. The module's factories turn the builder and client into a Retrofit and then an
 * HttpApi, and the presenter factory combines that HttpApi with the Context. After build, inject
 * is the only entry point, and it runs the activity's members injector over this chain.
 */
package com.telletra.app.di.component;

import android.content.Context;

import com.telletra.app.di.module.EditNickNameActivityModule;
import com.telletra.app.di.module.EditNickNameActivityModule_ProvideEditNickNameApiFactory;
import com.telletra.app.di.module.EditNickNameActivityModule_ProvideEditNickNameRetrofitFactory;
import com.telletra.app.http.HttpApi;
import com.telletra.app.presenter.EditNickNamePreseneter;
import com.telletra.app.presenter.EditNickNamePreseneter_Factory;
import com.telletra.app.view.mine.EditNickNameActivity;
import com.telletra.app.view.mine.EditNickNameActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Wires one EditNickNameActivity's presenter from EditNickNameActivityModule plus objects exposed
 * by AppComponent. The Retrofit and HttpApi built here are cached for the life of this component
 * instance.
 */
public final class DaggerEditNickNameActivityComponent implements EditNickNameActivityComponent {
  /**
   * All seven provider fields are set once in initialize and never reassigned, so the wiring is
   * fixed once build() returns.
   */
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  /**
   * After the first successful get() this returns the same Retrofit every time, so the builder and
   * client are read for it only once. A get() that throws stores nothing, and the next call tries
   * again.
   */
  private Provider<Retrofit> provideEditNickNameRetrofitProvider;

  private Provider<HttpApi> provideEditNickNameApiProvider;

  private Provider<Context> getContextProvider;

  /**
   * Its HttpApi input is the memoized provider, so every presenter from this component shares one
   * HttpApi. For example, two inject calls give two presenters but one Retrofit and one HttpApi.
   */
  private Provider<EditNickNamePreseneter> editNickNamePreseneterProvider;

  private MembersInjector<EditNickNameActivity> editNickNameActivityMembersInjector;

  private DaggerEditNickNameActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each create call captures the provider references passed to it at that
   * moment. Assigning the Api provider before the Retrofit one would hand its factory a null. No
   * Retrofit, HttpApi or presenter is built here, only the chain of providers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getRetrofitBuilderProvider =
        new com_telletra_app_di_component_AppComponent_getRetrofitBuilder(builder.appComponent);
    this.getOkHttpClientProvider =
        new com_telletra_app_di_component_AppComponent_getOkHttpClient(builder.appComponent);
    this.provideEditNickNameRetrofitProvider =
        DoubleCheck.provider(
            EditNickNameActivityModule_ProvideEditNickNameRetrofitFactory.create(
                builder.editNickNameActivityModule,
                getRetrofitBuilderProvider,
                getOkHttpClientProvider));
    this.provideEditNickNameApiProvider =
        DoubleCheck.provider(
            EditNickNameActivityModule_ProvideEditNickNameApiFactory.create(
                builder.editNickNameActivityModule, provideEditNickNameRetrofitProvider));
    this.getContextProvider =
        new com_telletra_app_di_component_AppComponent_getContext(builder.appComponent);
    // Not memoized: each get() builds a fresh EditNickNamePreseneter. noOp means the presenter gets
    // no field injection after construction.
    this.editNickNamePreseneterProvider =
        EditNickNamePreseneter_Factory.create(
            MembersInjectors.<EditNickNamePreseneter>noOp(),
            provideEditNickNameApiProvider,
            getContextProvider);
    this.editNickNameActivityMembersInjector =
        EditNickNameActivity_MembersInjector.create(editNickNamePreseneterProvider);
  }

  /**
   * The chain runs on demand, so the first call here is when the Retrofit and HttpApi are actually
   * created.
   */
  @Override
  public void inject(EditNickNameActivity mEditNickNameActivity) {
    editNickNameActivityMembersInjector.injectMembers(mEditNickNameActivity);
  }

  public static final class Builder {
    private EditNickNameActivityModule editNickNameActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before AppComponent, so with neither set the message names the module.
     * Either failure leaves no component.
     */
    public EditNickNameActivityComponent build() {
      if (editNickNameActivityModule == null) {
        throw new IllegalStateException(
            EditNickNameActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditNickNameActivityComponent(this);
    }

    /**
     * A null module fails at once with NullPointerException rather than later in build(). A second
     * call replaces the first module.
     */
    public Builder editNickNameActivityModule(
        EditNickNameActivityModule editNickNameActivityModule) {
      this.editNickNameActivityModule = Preconditions.checkNotNull(editNickNameActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Reads AppComponent.getContext() on every get() with no caching. A null result throws
   * NullPointerException with this message before it can reach the presenter.
   */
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

  /**
   * Not cached: each get() calls AppComponent.getOkHttpClient(), although the memoized Retrofit
   * provider normally makes that happen once per component.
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
}
