/*
 * Wires DaTiBaoGaoActivity to a DaTiBaoGaoPreseneter with Dagger's provider types. The Builder
 * takes a DaTiBaoGaoActivityModule and an AppComponent, and build() refuses to continue until both
 * are present. initialize() adapts three AppComponent methods into providers and feeds the
 * Retrofit.Builder and OkHttpClient into the module to get a Retrofit, then an HttpApi. The
 * presenter factory joins that HttpApi with the Context, and inject() passes the result into the
 * activity through its members injector.
 */
package com.telletra.app.di.component;

import android.content.Context;

import com.telletra.app.di.module.DaTiBaoGaoActivityModule;
import com.telletra.app.di.module.DaTiBaoGaoActivityModule_ProvideDaTiBaoGaoApiFactory;
import com.telletra.app.di.module.DaTiBaoGaoActivityModule_ProvideDaTiBaoGaoRetrofitFactory;
import com.telletra.app.http.HttpApi;
import com.telletra.app.presenter.DaTiBaoGaoPreseneter;
import com.telletra.app.presenter.DaTiBaoGaoPreseneter_Factory;
import com.telletra.app.view.assessment.DaTiBaoGaoActivity;
import com.telletra.app.view.assessment.DaTiBaoGaoActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerDaTiBaoGaoActivityComponent implements DaTiBaoGaoActivityComponent {
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  /**
   * Cached through DoubleCheck: the first get() builds the Retrofit, and later calls on this
   * component reuse it.
   */
  private Provider<Retrofit> provideDaTiBaoGaoRetrofitProvider;

  private Provider<HttpApi> provideDaTiBaoGaoApiProvider;

  private Provider<Context> getContextProvider;

  /**
   * Left uncached, so every get() gives a fresh presenter built over the same cached HttpApi
   * provider.
   */
  private Provider<DaTiBaoGaoPreseneter> daTiBaoGaoPreseneterProvider;

  private MembersInjector<DaTiBaoGaoActivity> daTiBaoGaoActivityMembersInjector;

  /**
   * Reached only from Builder.build(), after both null checks have passed.
   */
  private DaggerDaTiBaoGaoActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are filled in dependency order, because each factory call reads the fields it needs at
   * that moment; reordering would pass null where a provider is expected.
   */
  private void initialize(final Builder builder) {

    this.getRetrofitBuilderProvider =
        new com_telletra_app_di_component_AppComponent_getRetrofitBuilder(
            builder.appComponent);

    this.getOkHttpClientProvider =
        new com_telletra_app_di_component_AppComponent_getOkHttpClient(builder.appComponent);

    // The module factory is wrapped so it is invoked at most once for this component, even if many
    // presenters need the Retrofit.
    this.provideDaTiBaoGaoRetrofitProvider =
        DoubleCheck.provider(
            DaTiBaoGaoActivityModule_ProvideDaTiBaoGaoRetrofitFactory.create(
                builder.daTiBaoGaoActivityModule,
                getRetrofitBuilderProvider,
                getOkHttpClientProvider));

    // Caches the HttpApi created from the single cached Retrofit, so every presenter from this
    // component shares one API object.
    this.provideDaTiBaoGaoApiProvider =
        DoubleCheck.provider(
            DaTiBaoGaoActivityModule_ProvideDaTiBaoGaoApiFactory.create(
                builder.daTiBaoGaoActivityModule, provideDaTiBaoGaoRetrofitProvider));

    this.getContextProvider = new com_telletra_app_di_component_AppComponent_getContext(builder.appComponent);

    // The no-op injector adds no field injection after the presenter's constructor; HttpApi and
    // Context are its only provided inputs.
    this.daTiBaoGaoPreseneterProvider =
        DaTiBaoGaoPreseneter_Factory.create(
            MembersInjectors.<DaTiBaoGaoPreseneter>noOp(),
            provideDaTiBaoGaoApiProvider,
            getContextProvider);

    this.daTiBaoGaoActivityMembersInjector =
        DaTiBaoGaoActivity_MembersInjector.create(daTiBaoGaoPreseneterProvider);
  }

  /**
   * The members injector fetches a presenter from the uncached provider. For example, two inject
   * calls produce two distinct presenters but one HttpApi.
   */
  @Override
  public void inject(DaTiBaoGaoActivity activity) {
    daTiBaoGaoActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private DaTiBaoGaoActivityModule daTiBaoGaoActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module first and then the AppComponent, throwing IllegalStateException with the
     * canonical class name of whichever is missing. Building again gives a new component with new
     * caches.
     */
    public DaTiBaoGaoActivityComponent build() {
      if (daTiBaoGaoActivityModule == null) {
        throw new IllegalStateException(
            DaTiBaoGaoActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDaTiBaoGaoActivityComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws at once on null, so build() never sees a null stored here;
     * a repeated call overwrites the earlier module.
     */
    public Builder daTiBaoGaoActivityModule(DaTiBaoGaoActivityModule daTiBaoGaoActivityModule) {
      this.daTiBaoGaoActivityModule = Preconditions.checkNotNull(daTiBaoGaoActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards each get() to AppComponent.getRetrofitBuilder() and keeps no copy; the two adapters
   * below are built the same way.
   */
  private static class com_telletra_app_di_component_AppComponent_getRetrofitBuilder
      implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    com_telletra_app_di_component_AppComponent_getRetrofitBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      // Turns a null return into a NullPointerException carrying this message rather than letting
      // it reach the Retrofit factory.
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
   * Gives each new presenter its Context, calling the AppComponent again on every get().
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
