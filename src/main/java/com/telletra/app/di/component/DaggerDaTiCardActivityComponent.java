/*
 * Connects DaTiCardActivity to a DaTiCardPreseneter through a chain of Dagger providers. The
 * Builder gathers a DaTiCardActivityModule and an AppComponent, build() validates both, and the
 * private constructor runs initialize(). There, adapters expose the AppComponent's
 * Retrofit.Builder, OkHttpClient and Context, and the module combines the first two into a
 * Retrofit and then an HttpApi. The presenter factory uses HttpApi and Context, and inject()
 * writes a presenter into the activity.
 */
package com.telletra.app.di.component;

import android.content.Context;

import com.telletra.app.di.module.DaTiCardActivityModule;
import com.telletra.app.di.module.DaTiCardActivityModule_ProvideDaTiCardApiFactory;
import com.telletra.app.di.module.DaTiCardActivityModule_ProvideDaTiCardRetrofitFactory;
import com.telletra.app.http.HttpApi;
import com.telletra.app.presenter.DaTiCardPreseneter;
import com.telletra.app.presenter.DaTiCardPreseneter_Factory;
import com.telletra.app.view.assessment.DaTiCardActivity;
import com.telletra.app.view.assessment.DaTiCardActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerDaTiCardActivityComponent implements DaTiCardActivityComponent {
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  /**
   * Holds a DoubleCheck wrapper, so the Retrofit is made on the first get() and the same object is
   * returned afterwards.
   */
  private Provider<Retrofit> provideDaTiCardRetrofitProvider;

  private Provider<HttpApi> provideDaTiCardApiProvider;

  private Provider<Context> getContextProvider;

  /**
   * Has no caching wrapper: each get() creates a new presenter, all of which use the shared
   * HttpApi provider.
   */
  private Provider<DaTiCardPreseneter> daTiCardPreseneterProvider;

  private MembersInjector<DaTiCardActivity> daTiCardActivityMembersInjector;

  /**
   * Only Builder.build() calls this, so the builder fields are known to be non-null here.
   */
  private DaggerDaTiCardActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory call captures the field values current at that point, so providers are assigned
   * in dependency order; moving a line up past its inputs would hand null to the factory.
   */
  private void initialize(final Builder builder) {

    this.getRetrofitBuilderProvider =
        new com_telletra_app_di_component_AppComponent_getRetrofitBuilder(
            builder.appComponent);

    this.getOkHttpClientProvider =
        new com_telletra_app_di_component_AppComponent_getOkHttpClient(builder.appComponent);

    // Caching means the module's Retrofit factory runs once per component instance, whatever the
    // number of requests.
    this.provideDaTiCardRetrofitProvider =
        DoubleCheck.provider(
            DaTiCardActivityModule_ProvideDaTiCardRetrofitFactory.create(
                builder.daTiCardActivityModule,
                getRetrofitBuilderProvider,
                getOkHttpClientProvider));

    // Cached as well, and built from the cached Retrofit, so one HttpApi serves this whole
    // component.
    this.provideDaTiCardApiProvider =
        DoubleCheck.provider(
            DaTiCardActivityModule_ProvideDaTiCardApiFactory.create(
                builder.daTiCardActivityModule, provideDaTiCardRetrofitProvider));

    this.getContextProvider = new com_telletra_app_di_component_AppComponent_getContext(builder.appComponent);

    // With the no-op members injector the presenter receives no injection beyond its constructor
    // arguments, which come from the HttpApi and Context providers.
    this.daTiCardPreseneterProvider =
        DaTiCardPreseneter_Factory.create(
            MembersInjectors.<DaTiCardPreseneter>noOp(),
            provideDaTiCardApiProvider,
            getContextProvider);

    this.daTiCardActivityMembersInjector =
        DaTiCardActivity_MembersInjector.create(daTiCardPreseneterProvider);
  }

  /**
   * The members injector asks the uncached provider for a presenter; injecting three activities
   * makes three presenters that all share one HttpApi.
   */
  @Override
  public void inject(DaTiCardActivity activity) {
    daTiCardActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private DaTiCardActivityModule daTiCardActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException for the first unset dependency, module before AppComponent.
     * Repeated build() calls create independent components, each with its own cached Retrofit and
     * HttpApi.
     */
    public DaTiCardActivityComponent build() {
      if (daTiCardActivityModule == null) {
        throw new IllegalStateException(
            DaTiCardActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDaTiCardActivityComponent(this);
    }

    /**
     * A null argument fails right away in Preconditions.checkNotNull; a second call replaces the
     * first module.
     */
    public Builder daTiCardActivityModule(DaTiCardActivityModule daTiCardActivityModule) {
      this.daTiCardActivityModule = Preconditions.checkNotNull(daTiCardActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Exposes AppComponent.getRetrofitBuilder() as a Provider, delegating on every call without
   * storing the result; the two adapters below follow the same pattern.
   */
  private static class com_telletra_app_di_component_AppComponent_getRetrofitBuilder
      implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    com_telletra_app_di_component_AppComponent_getRetrofitBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      // Converts a null result into a NullPointerException with this message before it can reach
      // the Retrofit factory.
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
   * Provides the Context each new presenter needs, querying the AppComponent on every get().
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
