/*
 * Builds the objects needed to inject a WrongListActivity. A WrongListActivityModule and an
 * AppComponent are gathered by Builder and checked in build. The AppComponent's Retrofit.Builder,
 * OkHttpClient and Context are exposed as providers. The module combines the builder and client
 * into a Retrofit, then into an HttpApi, each built once per component. WrongListPreseneter draws
 * on that HttpApi and the Context, and the members injector passes the presenter to the activity
 * when inject is called.
 */
package com.telletra.app.di.component;

import android.content.Context;

import com.telletra.app.di.module.WrongListActivityModule;
import com.telletra.app.di.module.WrongListActivityModule_ProvideWrongListApiFactory;
import com.telletra.app.di.module.WrongListActivityModule_ProvideWrongListRetrofitFactory;
import com.telletra.app.http.HttpApi;
import com.telletra.app.presenter.WrongListPreseneter;
import com.telletra.app.presenter.WrongListPreseneter_Factory;
import com.telletra.app.view.wrong_question.WrongListActivity;
import com.telletra.app.view.wrong_question.WrongListActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings("unused")
public final class DaggerWrongListActivityComponent implements WrongListActivityComponent {
  private Provider<Context> getContextProvider;

  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  /**
   * Cached by DoubleCheck: the module's Retrofit method runs on the first get() only, and later
   * gets return the same object.
   */
  private Provider<Retrofit> provideWrongListRetrofitProvider;

  private Provider<HttpApi> provideWrongListApiProvider;

  /**
   * A plain factory without caching, so each request builds a new WrongListPreseneter around the
   * shared HttpApi.
   */
  private Provider<WrongListPreseneter> wrongListPreseneterProvider;

  private MembersInjector<WrongListActivity> wrongListActivityMembersInjector;

  private DaggerWrongListActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory keeps the providers it is given when created, so inputs must be assigned before
   * they are passed on. Moving the context line below the presenter line, for instance, would hand
   * the factory a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getRetrofitBuilderProvider =
        new com_telletra_app_di_component_AppComponent_getRetrofitBuilder(builder.appComponent);

    this.getOkHttpClientProvider =
        new com_telletra_app_di_component_AppComponent_getOkHttpClient(builder.appComponent);

    // Only the provider chain is built here; no Retrofit or OkHttpClient is fetched until the
    // first get().
    this.provideWrongListRetrofitProvider =
        DoubleCheck.provider(
            WrongListActivityModule_ProvideWrongListRetrofitFactory.create(
                builder.wrongListActivityModule,
                getRetrofitBuilderProvider,
                getOkHttpClientProvider));

    this.provideWrongListApiProvider =
        DoubleCheck.provider(
            WrongListActivityModule_ProvideWrongListApiFactory.create(
                builder.wrongListActivityModule, provideWrongListRetrofitProvider));

    this.getContextProvider =
        new com_telletra_app_di_component_AppComponent_getContext(builder.appComponent);

    // noOp leaves the presenter without any further member injection after its constructor runs.
    this.wrongListPreseneterProvider =
        WrongListPreseneter_Factory.create(
            MembersInjectors.<WrongListPreseneter>noOp(),
            provideWrongListApiProvider,
            getContextProvider);

    this.wrongListActivityMembersInjector =
        WrongListActivity_MembersInjector.create(wrongListPreseneterProvider);
  }

  /**
   * Calling this for a second activity reuses the cached HttpApi but supplies a new presenter.
   */
  @Override
  public void inject(WrongListActivity wrongListActivity) {
    wrongListActivityMembersInjector.injectMembers(wrongListActivity);
  }

  public static final class Builder {
    private WrongListActivityModule wrongListActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming whichever input is unset, checking the module before
     * AppComponent.
     */
    public WrongListActivityComponent build() {
      if (wrongListActivityModule == null) {
        throw new IllegalStateException(
            WrongListActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWrongListActivityComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException; calling it again replaces the earlier
     * module.
     */
    public Builder wrongListActivityModule(WrongListActivityModule wrongListActivityModule) {
      this.wrongListActivityModule = Preconditions.checkNotNull(wrongListActivityModule);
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
      // Forwards to AppComponent on each get(), and turns a null Context into a
      // NullPointerException.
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
