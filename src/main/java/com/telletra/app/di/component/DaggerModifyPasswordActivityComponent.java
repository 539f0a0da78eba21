package com.telletra.app.di.component;

import android.content.Context;

import com.telletra.app.di.module.ModifyPasswordActivityModule;
import com.telletra.app.di.module.ModifyPasswordActivityModule_ProvideModifyPasswordApiFactory;
import com.telletra.app.di.module.ModifyPasswordActivityModule_ProvideModifyPasswordRetrofitFactory;
import com.telletra.app.http.HttpApi;
import com.telletra.app.presenter.ModifyPasswordPreseneter;
import com.telletra.app.presenter.ModifyPasswordPreseneter_Factory;
import com.telletra.app.view.mine.ModifyPasswordActivity;
import com.telletra.app.view.mine.ModifyPasswordActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerModifyPasswordActivityComponent implements ModifyPasswordActivityComponent {
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit> provideModifyPasswordRetrofitProvider;

  private Provider<HttpApi> provideModifyPasswordApiProvider;

  private Provider<Context> getContextProvider;

  private Provider<ModifyPasswordPreseneter> modifyPasswordPreseneterProvider;

  private MembersInjector<ModifyPasswordActivity> modifyPasswordActivityMembersInjector;

  private DaggerModifyPasswordActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the chain from the bottom up: the AppComponent adapters, then the Retrofit, the
   * HttpApi, the presenter and finally the members injector. Each factory captures the provider
   * fields as they stand at that moment, so a field used before its assignment would be passed as
   * null. The component keeps no reference to the builder.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getRetrofitBuilderProvider =
        new com_telletra_app_di_component_AppComponent_getRetrofitBuilder(builder.appComponent);
    this.getOkHttpClientProvider =
        new com_telletra_app_di_component_AppComponent_getOkHttpClient(builder.appComponent);
    this.provideModifyPasswordRetrofitProvider =
        DoubleCheck.provider(
            ModifyPasswordActivityModule_ProvideModifyPasswordRetrofitFactory.create(
                builder.modifyPasswordActivityModule,
                getRetrofitBuilderProvider,
                getOkHttpClientProvider));
    // Takes the cached Retrofit provider and is cached itself, so all requests for the api in this
    // component return one HttpApi.
    this.provideModifyPasswordApiProvider =
        DoubleCheck.provider(
            ModifyPasswordActivityModule_ProvideModifyPasswordApiFactory.create(
                builder.modifyPasswordActivityModule, provideModifyPasswordRetrofitProvider));
    this.getContextProvider =
        new com_telletra_app_di_component_AppComponent_getContext(builder.appComponent);
    // Not wrapped in DoubleCheck, so the component stores no presenter. With the noOp members
    // injector, the presenter gets no field injection and depends only on the api and Context
    // providers passed to the factory.
    this.modifyPasswordPreseneterProvider =
        ModifyPasswordPreseneter_Factory.create(
            MembersInjectors.<ModifyPasswordPreseneter>noOp(),
            provideModifyPasswordApiProvider,
            getContextProvider);
    this.modifyPasswordActivityMembersInjector =
        ModifyPasswordActivity_MembersInjector.create(modifyPasswordPreseneterProvider);
  }

  /**
   * Fills the activity's members from the presenter provider through the members injector. Several
   * activities can be passed to the same component, and they share the cached HttpApi provider but
   * not a cached presenter.
   */
  @Override
  public void inject(ModifyPasswordActivity mMpAct) {
    modifyPasswordActivityMembersInjector.injectMembers(mMpAct);
  }

  /**
   * Holds the two required inputs until build. Each setter can be called in any order, and a
   * repeated call keeps the last value.
   */
  public static final class Builder {
    private ModifyPasswordActivityModule modifyPasswordActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first missing input, checking the module before the
     * AppComponent.
     */
    public ModifyPasswordActivityComponent build() {
      if (modifyPasswordActivityModule == null) {
        throw new IllegalStateException(ModifyPasswordActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerModifyPasswordActivityComponent(this);
    }

    public Builder modifyPasswordActivityModule(
        ModifyPasswordActivityModule modifyPasswordActivityModule) {
      this.modifyPasswordActivityModule = Preconditions.checkNotNull(modifyPasswordActivityModule);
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
          appComponent.getOkHttpClient(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Fetches the Retrofit.Builder from AppComponent on every get without keeping it. A null result
   * becomes a NullPointerException carrying the message below.
   */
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
