/*
 * Builds the objects needed to inject a WrongClassificationActivity. Builder collects a
 * WrongClassificationActivityModule and an AppComponent, the private constructor wires providers
 * in initialize, and inject hands the activity to a members injector. AppComponent supplies a
 * Retrofit.Builder, an OkHttpClient and a Context. The module turns the first two into a Retrofit
 * and then an HttpApi, and both are cached for the life of this component. The presenter is made
 * from that HttpApi plus the Context. AppComponent is not called until a provider's get() runs,
 * which first happens during inject.
 */
package com.telletra.app.di.component;

import android.content.Context;

import com.telletra.app.di.module.WrongClassificationActivityModule;
import com.telletra.app.di.module.WrongClassificationActivityModule_ProvideWrongClassificationApiFactory;
import com.telletra.app.di.module.WrongClassificationActivityModule_ProvideWrongClassificationRetrofitFactory;
import com.telletra.app.http.HttpApi;
import com.telletra.app.presenter.WrongClassificationPreseneter;
import com.telletra.app.presenter.WrongClassificationPreseneter_Factory;
import com.telletra.app.view.wrong_question.WrongClassificationActivity;
import com.telletra.app.view.wrong_question.WrongClassificationActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * 错题分类Activity的Component
 *
 */
@SuppressWarnings("unused")
public final class DaggerWrongClassificationActivityComponent implements WrongClassificationActivityComponent {
  private Provider<Context> getContextProvider;

  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  /**
   * DoubleCheck makes the first get() build the Retrofit; later calls, from any thread, return
   * that same instance while this component lives.
   */
  private Provider<Retrofit> provideWrongClassificationRetrofitProvider;

  private Provider<HttpApi> provideWrongClassificationApiProvider;

  /**
   * Not cached, so each get() runs the presenter factory again; two activities injected through
   * one component get two presenters sharing one HttpApi.
   */
  private Provider<WrongClassificationPreseneter> wrongClassificationPreseneterProvider;

  private MembersInjector<WrongClassificationActivity> wrongClassificationActivityMembersInjector;

  /**
   * Reachable only from Builder.build, which has already checked that both inputs are set.
   */
  private DaggerWrongClassificationActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory keeps the provider objects passed to it at create time.
   * Creating one before its inputs are assigned would capture null fields. Retrofit needs the
   * builder and client providers, the API needs Retrofit, the presenter needs the API and context,
   * and the injector needs the presenter.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getRetrofitBuilderProvider =
        new com_telletra_app_di_component_AppComponent_getRetrofitBuilder(builder.appComponent);

    this.getOkHttpClientProvider =
        new com_telletra_app_di_component_AppComponent_getOkHttpClient(builder.appComponent);

    // Example: injecting two activities through one component calls the module's Retrofit method
    // once; the second request reuses the cached Retrofit.
    this.provideWrongClassificationRetrofitProvider =
        DoubleCheck.provider(
            WrongClassificationActivityModule_ProvideWrongClassificationRetrofitFactory.create(
                builder.wrongClassificationActivityModule,
                getRetrofitBuilderProvider,
                getOkHttpClientProvider));

    this.provideWrongClassificationApiProvider =
        DoubleCheck.provider(
            WrongClassificationActivityModule_ProvideWrongClassificationApiFactory.create(
                builder.wrongClassificationActivityModule,
                provideWrongClassificationRetrofitProvider));

    this.getContextProvider =
        new com_telletra_app_di_component_AppComponent_getContext(builder.appComponent);

    // The noOp members injector means nothing is injected into the presenter after construction.
    this.wrongClassificationPreseneterProvider =
        WrongClassificationPreseneter_Factory.create(
            MembersInjectors.<WrongClassificationPreseneter>noOp(),
            provideWrongClassificationApiProvider,
            getContextProvider);

    this.wrongClassificationActivityMembersInjector =
        WrongClassificationActivity_MembersInjector.create(wrongClassificationPreseneterProvider);
  }

  @Override
  public void inject(WrongClassificationActivity wrongClassificationActivity) {
    wrongClassificationActivityMembersInjector.injectMembers(wrongClassificationActivity);
  }

  public static final class Builder {
    private WrongClassificationActivityModule wrongClassificationActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked first, so when both inputs are missing the message names the module.
     */
    public WrongClassificationActivityComponent build() {
      if (wrongClassificationActivityModule == null) {
        throw new IllegalStateException(
            WrongClassificationActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWrongClassificationActivityComponent(this);
    }

    /**
     * A null argument fails here with NullPointerException instead of later at build time.
     */
    public Builder wrongClassificationActivityModule(
        WrongClassificationActivityModule wrongClassificationActivityModule) {
      this.wrongClassificationActivityModule =
          Preconditions.checkNotNull(wrongClassificationActivityModule);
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
      // AppComponent.getContext is called on every get() with no caching here; a null result
      // throws NullPointerException with this message.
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
