/*
 * Assembles the dependencies of MyCourseActivity from a MyCourseActivityModule and an
 * AppComponent. build refuses to run until both are supplied. initialize then links providers: the
 * AppComponent's Retrofit.Builder and OkHttpClient go into the module's Retrofit factory, the
 * cached Retrofit goes into the HttpApi factory, and that API together with the Context goes into
 * the presenter factory. inject passes the activity to a members injector holding the presenter
 * provider. One Retrofit and one HttpApi are kept per component instance.
 */
package com.telletra.app.di.component;

import android.content.Context;

import com.telletra.app.di.module.MyCourseActivityModule;
import com.telletra.app.di.module.MyCourseActivityModule_ProvideMyCourseApiFactory;
import com.telletra.app.di.module.MyCourseActivityModule_ProvideMyCourseRetrofitFactory;
import com.telletra.app.http.HttpApi;
import com.telletra.app.presenter.MyCoursePreseneter;
import com.telletra.app.presenter.MyCoursePreseneter_Factory;
import com.telletra.app.view.study.MyCourseActivity;
import com.telletra.app.view.study.MyCourseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerMyCourseActivityComponent implements MyCourseActivityComponent {
  private Provider<Context> getContextProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<HttpApi> provideMyCourseApiProvider;

  /**
   * Memoized per component, so all HttpApi creation in this component starts from the same
   * Retrofit.
   */
  private Provider<Retrofit> provideMyCourseRetrofitProvider;

  private MembersInjector<MyCourseActivity> myCourseActivityMembersInjector;

  private Provider<MyCoursePreseneter> myCoursePreseneterProvider;

  /**
   * Reached only through build, after both required inputs have been confirmed non-null.
   */
  private DaggerMyCourseActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters: create receives provider references by value, so a provider
   * must already be assigned before it is passed to the factory that consumes it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The AppComponent is queried again on every get; nothing is stored by these adapters.
    this.getRetrofitBuilderProvider = new com_telletra_app_di_component_AppComponent_getRetrofitBuilder(
        builder.appComponent);

    this.getOkHttpClientProvider = new com_telletra_app_di_component_AppComponent_getOkHttpClient(
        builder.appComponent);

    // Wrapped in DoubleCheck so the Retrofit is built once, on first demand, and then reused.
    this.provideMyCourseRetrofitProvider =
        DoubleCheck.provider(
            MyCourseActivityModule_ProvideMyCourseRetrofitFactory.create(
                builder.myCourseActivityModule,
                getRetrofitBuilderProvider,
                getOkHttpClientProvider));

    // Cached the same way, so each presenter made by this component shares one HttpApi.
    this.provideMyCourseApiProvider =
        DoubleCheck.provider(
            MyCourseActivityModule_ProvideMyCourseApiFactory.create(
                builder.myCourseActivityModule, provideMyCourseRetrofitProvider));

    this.getContextProvider = new com_telletra_app_di_component_AppComponent_getContext(builder.appComponent);

    // Left uncached, so no reuse is added here for the presenter; noOp adds no member injection to
    // the presenter.
    this.myCoursePreseneterProvider =
        MyCoursePreseneter_Factory.create(
            MembersInjectors.<MyCoursePreseneter>noOp(),
            provideMyCourseApiProvider,
            getContextProvider);

    this.myCourseActivityMembersInjector =
        MyCourseActivity_MembersInjector.create(myCoursePreseneterProvider);
  }

  @Override
  public void inject(MyCourseActivity activity) {
    // Depends on initialize having created the injector, which happens in the constructor.
    myCourseActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Holds the module and AppComponent until build; each setter returns the Builder so calls can be
   * chained.
   */
  public static final class Builder {
    private MyCourseActivityModule myCourseActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    public MyCourseActivityComponent build() {
      // Example: setting only myCourseActivityModule and calling build throws an
      // IllegalStateException naming AppComponent from the second check.
      if (myCourseActivityModule == null) {
        throw new IllegalStateException(
            MyCourseActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyCourseActivityComponent(this);
    }

    public Builder myCourseActivityModule(MyCourseActivityModule myCourseActivityModule) {
      // A null argument throws NullPointerException here; a later call overwrites the earlier
      // module.
      this.myCourseActivityModule = Preconditions.checkNotNull(myCourseActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Turns AppComponent.getContext into a Provider, with a null check on each call.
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
      // A null client from the AppComponent is reported at this point, before it can reach the
      // Retrofit factory.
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
