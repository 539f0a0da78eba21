/*
 * Assembles the dependencies of PrepareCourseCenterActivity from a
 * PrepareCourseCenterActivityModule and an AppComponent. build proceeds only when both have been
 * set. initialize builds a provider chain: the AppComponent's Retrofit.Builder and OkHttpClient
 * supply the module's Retrofit factory, that Retrofit supplies the HttpApi factory, and the
 * HttpApi with the AppComponent's Context supplies the presenter factory. inject gives the
 * activity to a members injector built on the presenter provider. Retrofit and HttpApi are created
 * once per component instance and shared by its injections.
 */
package com.telletra.app.di.component;

import android.content.Context;

import com.telletra.app.di.module.PrepareCourseCenterActivityModule;
import com.telletra.app.di.module.PrepareCourseCenterActivityModule_ProvidePrepareCourseCenterApiFactory;
import com.telletra.app.di.module.PrepareCourseCenterActivityModule_ProvidePrepareCourseCenterRetrofitFactory;
import com.telletra.app.http.HttpApi;
import com.telletra.app.presenter.PrepareCourseCenterPreseneter;
import com.telletra.app.presenter.PrepareCourseCenterPreseneter_Factory;
import com.telletra.app.view.study.PrepareCourseCenterActivity;
import com.telletra.app.view.study.PrepareCourseCenterActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerPrepareCourseCenterActivityComponent implements PrepareCourseCenterActivityComponent {
  private Provider<Context> getContextProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  /**
   * Memoized by DoubleCheck, so this component uses a single HttpApi.
   */
  private Provider<HttpApi> providePrepareCourseCenterApiProvider;

  /**
   * Also memoized; the HttpApi factory above draws on this one Retrofit.
   */
  private Provider<Retrofit> providePrepareCourseCenterRetrofitProvider;

  private MembersInjector<PrepareCourseCenterActivity> prepareCourseCenterActivityMembersInjector;

  private Provider<PrepareCourseCenterPreseneter> prepareCourseCenterPreseneterProvider;

  /**
   * Only build calls this constructor, after confirming that both the module and the AppComponent
   * are present.
   */
  private DaggerPrepareCourseCenterActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order is significant because create captures the provider references passed to it; a provider
   * assigned after its consumer would reach that consumer as null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // This adapter stores nothing; every get goes back to the AppComponent.
    this.getRetrofitBuilderProvider = new com_telletra_app_di_component_AppComponent_getRetrofitBuilder(
        builder.appComponent);

    this.getOkHttpClientProvider = new com_telletra_app_di_component_AppComponent_getOkHttpClient(
        builder.appComponent);

    // DoubleCheck creates the Retrofit on the first get from the module, builder and client, and
    // returns that instance on every later get.
    this.providePrepareCourseCenterRetrofitProvider =
        DoubleCheck.provider(
            PrepareCourseCenterActivityModule_ProvidePrepareCourseCenterRetrofitFactory.create(
                builder.prepareCourseCenterActivityModule,
                getRetrofitBuilderProvider,
                getOkHttpClientProvider));

    // Cached, so all presenters from this component share one HttpApi.
    this.providePrepareCourseCenterApiProvider =
        DoubleCheck.provider(
            PrepareCourseCenterActivityModule_ProvidePrepareCourseCenterApiFactory.create(
                builder.prepareCourseCenterActivityModule, providePrepareCourseCenterRetrofitProvider));

    this.getContextProvider = new com_telletra_app_di_component_AppComponent_getContext(builder.appComponent);

    // Not wrapped in DoubleCheck, so no caching is added here; the noOp injector performs no
    // member injection on the presenter.
    this.prepareCourseCenterPreseneterProvider =
        PrepareCourseCenterPreseneter_Factory.create(
            MembersInjectors.<PrepareCourseCenterPreseneter>noOp(),
            providePrepareCourseCenterApiProvider,
            getContextProvider);

    this.prepareCourseCenterActivityMembersInjector =
        PrepareCourseCenterActivity_MembersInjector.create(prepareCourseCenterPreseneterProvider);
  }

  @Override
  public void inject(PrepareCourseCenterActivity activity) {
    // Relies on the injector that initialize created, so the component must come from build.
    prepareCourseCenterActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Stores the two required inputs; null is rejected by the setters, and absence is rejected by
   * build.
   */
  public static final class Builder {
    private PrepareCourseCenterActivityModule prepareCourseCenterActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    public PrepareCourseCenterActivityComponent build() {
      // Example: a Builder given only an AppComponent throws an IllegalStateException naming
      // PrepareCourseCenterActivityModule here, and no providers are created.
      if (prepareCourseCenterActivityModule == null) {
        throw new IllegalStateException(
            PrepareCourseCenterActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPrepareCourseCenterActivityComponent(this);
    }

    public Builder prepareCourseCenterActivityModule(
        PrepareCourseCenterActivityModule prepareCourseCenterActivityModule) {
      // checkNotNull throws NullPointerException on null; a second call replaces the first module.
      this.prepareCourseCenterActivityModule =
          Preconditions.checkNotNull(prepareCourseCenterActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same null rule as the module setter; the last AppComponent set is the one build uses.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Wraps AppComponent.getContext as a Provider and checks each returned Context for null.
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

  private static class com_telletra_app_di_component_AppComponent_getOkHttpClient implements Provider<OkHttpClient> {
    private final AppComponent appComponent;

    com_telletra_app_di_component_AppComponent_getOkHttpClient(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OkHttpClient get() {
      // A null OkHttpClient from the AppComponent stops here with this message instead of failing
      // inside the Retrofit factory.
      return Preconditions.checkNotNull(
          appComponent.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_telletra_app_di_component_AppComponent_getRetrofitBuilder implements Provider<Retrofit.Builder> {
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
