/*
 * Connects a RegistActivity to a RegistPreseneter through providers that initialize links once,
 * when the Builder creates the component. The Builder requires both a RegistActivityModule and an
 * AppComponent. The AppComponent supplies a Retrofit.Builder, an OkHttpClient and a Context
 * through adapter classes at the bottom. The module combines the first two into a Retrofit and
 * derives an HttpApi from it, both cached per component. inject then places a presenter, made from
 * that HttpApi and the Context, into the activity.
 */
package com.telletra.app.di.component;

import android.content.Context;

import com.telletra.app.di.module.RegistActivityModule;
import com.telletra.app.di.module.RegistActivityModule_ProvideRegistApiFactory;
import com.telletra.app.di.module.RegistActivityModule_ProvideRegistRetrofitFactory;
import com.telletra.app.http.HttpApi;
import com.telletra.app.presenter.RegistPreseneter;
import com.telletra.app.presenter.RegistPreseneter_Factory;
import com.telletra.app.view.login.RegistActivity;
import com.telletra.app.view.login.RegistActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerRegistActivityComponent implements RegistActivityComponent {
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  /**
   * Cached through DoubleCheck, so however many times it is asked, one component creates at most
   * one Retrofit, on first use.
   */
  private Provider<Retrofit> provideRegistRetrofitProvider;

  private Provider<HttpApi> provideRegistApiProvider;

  private Provider<Context> getContextProvider;

  /**
   * Left uncached, so repeated gets are not served a stored presenter by this component.
   */
  private Provider<RegistPreseneter> registPreseneterProvider;

  private MembersInjector<RegistActivity> registActivityMembersInjector;

  private DaggerRegistActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once from the constructor; the fields are filled top to bottom because later factories
   * capture earlier providers, so reordering would give them null.
   */
  private void initialize(final Builder builder) {
    this.getRetrofitBuilderProvider =
        new com_telletra_app_di_component_AppComponent_getRetrofitBuilder(
            builder.appComponent);
    this.getOkHttpClientProvider =
        new com_telletra_app_di_component_AppComponent_getOkHttpClient(builder.appComponent);
    this.provideRegistRetrofitProvider =
        DoubleCheck.provider(
            RegistActivityModule_ProvideRegistRetrofitFactory.create(
                builder.registActivityModule,
                getRetrofitBuilderProvider,
                getOkHttpClientProvider));
    // Depends on the cached Retrofit provider, so the HttpApi and the Retrofit it comes from stay
    // paired for this component's lifetime.
    this.provideRegistApiProvider =
        DoubleCheck.provider(
            RegistActivityModule_ProvideRegistApiFactory.create(
                builder.registActivityModule, provideRegistRetrofitProvider));
    this.getContextProvider =
        new com_telletra_app_di_component_AppComponent_getContext(builder.appComponent);
    // noOp leaves the presenter without member injection; its inputs are only the HttpApi and
    // Context providers.
    this.registPreseneterProvider =
        RegistPreseneter_Factory.create(
            MembersInjectors.<RegistPreseneter>noOp(), provideRegistApiProvider, getContextProvider);
    this.registActivityMembersInjector =
        RegistActivity_MembersInjector.create(registPreseneterProvider);
  }

  @Override
  public void inject(RegistActivity registActivity) {
    // Pulls a presenter from the provider chain and sets it on the given activity's injected
    // members.
    registActivityMembersInjector.injectMembers(registActivity);
  }

  public static final class Builder {
    private RegistActivityModule registActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module first and the AppComponent second, so when both are missing the exception
     * names the module.
     */
    public RegistActivityComponent build() {
      if (registActivityModule == null) {
        throw new IllegalStateException(
            RegistActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegistActivityComponent(this);
    }

    public Builder registActivityModule(RegistActivityModule registActivityModule) {
      // Null is rejected immediately with a NullPointerException; a second call replaces the
      // earlier module.
      this.registActivityModule = Preconditions.checkNotNull(registActivityModule);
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
   * Fetches the Context from the AppComponent on each get; a null from it becomes a
   * NullPointerException rather than reaching the presenter.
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
}
