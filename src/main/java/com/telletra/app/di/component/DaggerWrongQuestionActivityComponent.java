/*
 * Builds the objects needed to inject a WrongQuestionActivity. Builder requires both a
 * WrongQuestionActivityModule and an AppComponent before the component can exist. initialize
 * adapts AppComponent's Retrofit.Builder, OkHttpClient and Context into providers. The module
 * combines the first two into a Retrofit and an HttpApi, each kept once per component. A
 * WrongQuestionPreseneter is built from the HttpApi and Context whenever the members injector
 * fills an activity during inject.
 */
package com.telletra.app.di.component;

import android.content.Context;

import com.telletra.app.di.module.WrongQuestionActivityModule;
import com.telletra.app.di.module.WrongQuestionActivityModule_ProvideWrongQuestionApiFactory;
import com.telletra.app.di.module.WrongQuestionActivityModule_ProvideWrongQuestionRetrofitFactory;
import com.telletra.app.http.HttpApi;
import com.telletra.app.presenter.WrongQuestionPreseneter;
import com.telletra.app.presenter.WrongQuestionPreseneter_Factory;
import com.telletra.app.view.mine.WrongQuestionActivity;
import com.telletra.app.view.mine.WrongQuestionActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * 错题本Activity的Component
 *
 */
@SuppressWarnings("unused")
public final class DaggerWrongQuestionActivityComponent implements WrongQuestionActivityComponent {
  private Provider<Context> getContextProvider;

  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  /**
   * DoubleCheck caches the result of the first get(), so all presenters from this component share
   * one Retrofit.
   */
  private Provider<Retrofit> provideWrongQuestionRetrofitProvider;

  private Provider<HttpApi> provideWrongQuestionApiProvider;

  /**
   * Uncached: every get() constructs a new presenter.
   */
  private Provider<WrongQuestionPreseneter> wrongQuestionPreseneterProvider;

  private MembersInjector<WrongQuestionActivity> wrongQuestionActivityMembersInjector;

  /**
   * Called only by Builder.build after both inputs pass the null checks.
   */
  private DaggerWrongQuestionActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments follow the dependency order: the AppComponent adapters first, then Retrofit, the
   * API, the context and the presenter, and the injector last. Each factory keeps the provider
   * references it receives, so reordering could leave one holding null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getRetrofitBuilderProvider =
        new com_telletra_app_di_component_AppComponent_getRetrofitBuilder(builder.appComponent);

    this.getOkHttpClientProvider =
        new com_telletra_app_di_component_AppComponent_getOkHttpClient(builder.appComponent);

    // Example: two inject calls through this component run the Retrofit-building module method
    // once, because the second request hits the DoubleCheck cache.
    this.provideWrongQuestionRetrofitProvider =
        DoubleCheck.provider(
            WrongQuestionActivityModule_ProvideWrongQuestionRetrofitFactory.create(
                builder.wrongQuestionActivityModule,
                getRetrofitBuilderProvider,
                getOkHttpClientProvider));

    this.provideWrongQuestionApiProvider =
        DoubleCheck.provider(
            WrongQuestionActivityModule_ProvideWrongQuestionApiFactory.create(
                builder.wrongQuestionActivityModule, provideWrongQuestionRetrofitProvider));

    this.getContextProvider =
        new com_telletra_app_di_component_AppComponent_getContext(builder.appComponent);

    // noOp means no member injection runs on the presenter after it is constructed.
    this.wrongQuestionPreseneterProvider =
        WrongQuestionPreseneter_Factory.create(
            MembersInjectors.<WrongQuestionPreseneter>noOp(),
            provideWrongQuestionApiProvider,
            getContextProvider);

    this.wrongQuestionActivityMembersInjector =
        WrongQuestionActivity_MembersInjector.create(wrongQuestionPreseneterProvider);
  }

  /**
   * Each call draws a fresh presenter from the provider; Retrofit and HttpApi come from the cache
   * after the first call.
   */
  @Override
  public void inject(WrongQuestionActivity wrongQuestionActivity) {
    wrongQuestionActivityMembersInjector.injectMembers(wrongQuestionActivity);
  }

  public static final class Builder {
    private WrongQuestionActivityModule wrongQuestionActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Missing inputs surface here as IllegalStateException; the module check runs first, so it is
     * reported when both are absent.
     */
    public WrongQuestionActivityComponent build() {
      if (wrongQuestionActivityModule == null) {
        throw new IllegalStateException(
            WrongQuestionActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWrongQuestionActivityComponent(this);
    }

    /**
     * A null module fails here with NullPointerException, before build is ever called.
     */
    public Builder wrongQuestionActivityModule(
        WrongQuestionActivityModule wrongQuestionActivityModule) {
      this.wrongQuestionActivityModule =
          Preconditions.checkNotNull(wrongQuestionActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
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
      // Asks AppComponent for the Context on each get(); a null value becomes a
      // NullPointerException carrying this message.
      return Preconditions.checkNotNull(
          appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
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
