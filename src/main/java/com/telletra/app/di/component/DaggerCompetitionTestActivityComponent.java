/*
 * Assembles CompetitionTestActivity's dependencies. Adapter providers pull Retrofit.Builder,
 * OkHttpClient and Context from AppComponent, and the module's factories make a Retrofit and from
 * it an HttpApi. CompetitionTestPreseneter_Factory combines HttpApi with Context, and the members
 * injector places the presenter into the activity. Callers use builder(), set AppComponent (the
 * module setter is optional), call build(), then inject(). initialize fills every provider field
 * once from the constructor, and none changes later.
 */
package com.telletra.app.di.component;

import android.content.Context;

import com.telletra.app.di.module.CompetitionTestActivityModule;
import com.telletra.app.di.module.CompetitionTestActivityModule_ProvideCompetitionTestApiFactory;
import com.telletra.app.di.module.CompetitionTestActivityModule_ProvideCompetitionTestRetrofitFactory;
import com.telletra.app.http.HttpApi;
import com.telletra.app.presenter.CompetitionTestPreseneter;
import com.telletra.app.presenter.CompetitionTestPreseneter_Factory;
import com.telletra.app.view.study.CompetitionTestActivity;
import com.telletra.app.view.study.CompetitionTestActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Wires one CompetitionTestActivity's presenter from CompetitionTestActivityModule plus objects
 * exposed by AppComponent. The Retrofit and HttpApi built here are cached for the life of this
 * component instance.
 */
public final class DaggerCompetitionTestActivityComponent
    implements CompetitionTestActivityComponent {
  /**
   * Forwards every get() to AppComponent; only the Retrofit factory reads it.
   */
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  /**
   * DoubleCheck runs the factory on the first get() only and returns that Retrofit to every later
   * caller on any thread; another component from the same Builder builds its own.
   */
  private Provider<Retrofit> provideCompetitionTestRetrofitProvider;

  private Provider<HttpApi> provideCompetitionTestApiProvider;

  /**
   * Also DoubleCheck-wrapped, so all presenters created by this component share one HttpApi.
   */
  private Provider<Context> getContextProvider;

  /**
   * Plain factory without DoubleCheck; each presenter it creates also triggers a new getContext()
   * call through the uncached Context provider.
   */
  private Provider<CompetitionTestPreseneter> competitionTestPreseneterProvider;

  private MembersInjector<CompetitionTestActivity> competitionTestActivityMembersInjector;

  /**
   * Only Builder.build calls this, after it has checked AppComponent and filled in a default
   * module.
   */
  private DaggerCompetitionTestActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because create receives each provider field's value at that moment. The Retrofit
   * provider precedes the HttpApi one, and both the HttpApi and Context providers precede the
   * presenter factory; otherwise a null provider would be passed.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getRetrofitBuilderProvider =
        new com_telletra_app_di_component_AppComponent_getRetrofitBuilder(builder.appComponent);
    this.getOkHttpClientProvider =
        new com_telletra_app_di_component_AppComponent_getOkHttpClient(builder.appComponent);
    this.provideCompetitionTestRetrofitProvider =
        DoubleCheck.provider(
            CompetitionTestActivityModule_ProvideCompetitionTestRetrofitFactory.create(
                builder.competitionTestActivityModule,
                getRetrofitBuilderProvider,
                getOkHttpClientProvider));
    this.provideCompetitionTestApiProvider =
        DoubleCheck.provider(
            CompetitionTestActivityModule_ProvideCompetitionTestApiFactory.create(
                builder.competitionTestActivityModule, provideCompetitionTestRetrofitProvider));
    this.getContextProvider =
        new com_telletra_app_di_component_AppComponent_getContext(builder.appComponent);
    // Not memoized: each get() builds a fresh CompetitionTestPreseneter. noOp means the presenter
    // gets no field injection after construction.
    this.competitionTestPreseneterProvider =
        CompetitionTestPreseneter_Factory.create(
            MembersInjectors.<CompetitionTestPreseneter>noOp(),
            provideCompetitionTestApiProvider,
            getContextProvider);
    this.competitionTestActivityMembersInjector =
        CompetitionTestActivity_MembersInjector.create(competitionTestPreseneterProvider);
  }

  @Override
  public void inject(CompetitionTestActivity mCompetitionTestActivity) {
    // Each call draws a presenter from the unmemoized provider, so two injected activities get
    // different presenters sharing the cached HttpApi.
    competitionTestActivityMembersInjector.injectMembers(mCompetitionTestActivity);
  }

  /**
   * AppComponent is required; the module is created with its no-argument constructor when none is
   * set. Setters reject null at once with NullPointerException, and calling a setter again replaces
   * the earlier value.
   */
  public static final class Builder {
    private CompetitionTestActivityModule competitionTestActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException when AppComponent is missing.
     */
    public CompetitionTestActivityComponent build() {
      if (competitionTestActivityModule == null) {
        // The default is stored on the Builder, so a second build() from the same Builder reuses
        // this module instance rather than creating another.
        this.competitionTestActivityModule = new CompetitionTestActivityModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Each build() yields a separate component with its own cached Retrofit and HttpApi, even
      // though the module and AppComponent are shared.
      return new DaggerCompetitionTestActivityComponent(this);
    }

    public Builder competitionTestActivityModule(
        CompetitionTestActivityModule competitionTestActivityModule) {
      // Passing an explicit module here suppresses the default created in build().
      this.competitionTestActivityModule =
          Preconditions.checkNotNull(competitionTestActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapter that asks AppComponent for the Context on each get(); a null result throws
   * NullPointerException with the message below instead of reaching the presenter.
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

  private static class com_telletra_app_di_component_AppComponent_getOkHttpClient
      implements Provider<OkHttpClient> {
    private final AppComponent appComponent;

    com_telletra_app_di_component_AppComponent_getOkHttpClient(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OkHttpClient get() {
      // Same rule for the client: fetched anew each time, with null turned into
      // NullPointerException.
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
      // Also uncached and null-checked; a null builder stops the Retrofit factory with
      // NullPointerException.
      return Preconditions.checkNotNull(
          appComponent.getRetrofitBuilder(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
