/*
 * Builds the object graph for AssessmentKnowActivity. Adapter providers read Retrofit.Builder,
 * OkHttpClient and Context from the AppComponent given to the Builder. The module's factories turn
 * the builder and client into a Retrofit and then into an HttpApi, the presenter factory combines
 * that HttpApi with the Context, and a members injector hands the presenter to the activity.
 * Callers go builder(), both setters, build(), then inject(). The constructor runs initialize
 * once, so every provider field is filled before inject can be reached, and none is reassigned
 * afterwards.
 */
package com.telletra.app.di.component;

import android.content.Context;

import com.telletra.app.di.module.AssessmentKnowActivityModule;
import com.telletra.app.di.module.AssessmentKnowActivityModule_ProvideAssessmentKnowApiFactory;
import com.telletra.app.di.module.AssessmentKnowActivityModule_ProvideAssessmentKnowRetrofitFactory;
import com.telletra.app.http.HttpApi;
import com.telletra.app.presenter.AssessmentKnowPreseneter;
import com.telletra.app.presenter.AssessmentKnowPreseneter_Factory;
import com.telletra.app.view.assessment.AssessmentKnowActivity;
import com.telletra.app.view.assessment.AssessmentKnowActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Wires one AssessmentKnowActivity's presenter from AssessmentKnowActivityModule plus objects
 * exposed by AppComponent. The Retrofit and HttpApi built here are cached for the life of this
 * component instance.
 */
public final class DaggerAssessmentKnowActivityComponent
    implements AssessmentKnowActivityComponent {
  /**
   * Asks AppComponent on every get(); only the Retrofit factory below consumes it.
   */
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  /**
   * The first get() runs the module factory, and later calls from any thread return that Retrofit,
   * so two components built from one Builder still hold two separate instances.
   */
  private Provider<Retrofit> provideAssessmentKnowRetrofitProvider;

  private Provider<HttpApi> provideAssessmentKnowApiProvider;

  /**
   * Uncached, so each presenter construction asks AppComponent for the Context again.
   */
  private Provider<Context> getContextProvider;

  private Provider<AssessmentKnowPreseneter> assessmentKnowPreseneterProvider;

  private MembersInjector<AssessmentKnowActivity> assessmentKnowActivityMembersInjector;

  private DaggerAssessmentKnowActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call receives a provider field's current value, so the Retrofit
   * provider must be set before the HttpApi one, and the HttpApi and Context providers before the
   * presenter factory; moving a line up would hand a null provider along.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getRetrofitBuilderProvider =
        new com_telletra_app_di_component_AppComponent_getRetrofitBuilder(builder.appComponent);
    this.getOkHttpClientProvider =
        new com_telletra_app_di_component_AppComponent_getOkHttpClient(builder.appComponent);
    this.provideAssessmentKnowRetrofitProvider =
        DoubleCheck.provider(
            AssessmentKnowActivityModule_ProvideAssessmentKnowRetrofitFactory.create(
                builder.assessmentKnowActivityModule,
                getRetrofitBuilderProvider,
                getOkHttpClientProvider));
    this.provideAssessmentKnowApiProvider =
        DoubleCheck.provider(
            AssessmentKnowActivityModule_ProvideAssessmentKnowApiFactory.create(
                builder.assessmentKnowActivityModule, provideAssessmentKnowRetrofitProvider));
    this.getContextProvider =
        new com_telletra_app_di_component_AppComponent_getContext(builder.appComponent);
    // Not memoized: each get() builds a fresh AssessmentKnowPreseneter. noOp means the presenter
    // gets no field injection after construction.
    this.assessmentKnowPreseneterProvider =
        AssessmentKnowPreseneter_Factory.create(
            MembersInjectors.<AssessmentKnowPreseneter>noOp(),
            provideAssessmentKnowApiProvider,
            getContextProvider);
    this.assessmentKnowActivityMembersInjector =
        AssessmentKnowActivity_MembersInjector.create(assessmentKnowPreseneterProvider);
  }

  @Override
  public void inject(AssessmentKnowActivity mAssessmentKnowActivity) {
    // Each call draws a presenter from the unmemoized provider, so injecting a second activity
    // gives it a new presenter while the HttpApi stays shared.
    assessmentKnowActivityMembersInjector.injectMembers(mAssessmentKnowActivity);
  }

  public static final class Builder {
    private AssessmentKnowActivityModule assessmentKnowActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module first, so with neither value set the exception names
     * AssessmentKnowActivityModule; repeated builds from one Builder share the module and
     * AppComponent but get separate cached Retrofit and HttpApi.
     */
    public AssessmentKnowActivityComponent build() {
      if (assessmentKnowActivityModule == null) {
        throw new IllegalStateException(
            AssessmentKnowActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAssessmentKnowActivityComponent(this);
    }

    public Builder assessmentKnowActivityModule(
        AssessmentKnowActivityModule assessmentKnowActivityModule) {
      // Null fails here with NullPointerException, not at build(); calling again replaces the
      // earlier module, and returning this allows chaining.
      this.assessmentKnowActivityModule = Preconditions.checkNotNull(assessmentKnowActivityModule);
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
      // A null from AppComponent becomes a NullPointerException with this message instead of
      // reaching the presenter.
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
      // Same guard as getContext: AppComponent is asked anew on each get(), with null turned into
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
      return Preconditions.checkNotNull(
          appComponent.getRetrofitBuilder(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
