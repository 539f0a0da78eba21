/*
 * Injects a StudyFragment with a StudyPreseneter built through a provider chain that initialize
 * sets up once per component. The Builder needs an AppComponent but creates a StudyFragmentModule
 * itself when none is given. The AppComponent feeds a Retrofit.Builder, an OkHttpClient and a
 * Context through adapter providers. The module makes a Retrofit from the first two and an HttpApi
 * from that Retrofit, each cached per component. The presenter factory combines the HttpApi with
 * the Context.
 */
package com.telletra.app.di.component;

import android.content.Context;

import com.telletra.app.di.module.StudyFragmentModule;
import com.telletra.app.di.module.StudyFragmentModule_ProvideStudyFragmentApiFactory;
import com.telletra.app.di.module.StudyFragmentModule_ProvideStudyFragmentRetrofitFactory;
import com.telletra.app.http.HttpApi;
import com.telletra.app.presenter.StudyPreseneter;
import com.telletra.app.presenter.StudyPreseneter_Factory;
import com.telletra.app.view.main.StudyFragment;
import com.telletra.app.view.main.StudyFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerStudyFragmenComponent implements StudyFragmenComponent {
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit> provideStudyFragmentRetrofitProvider;

  private Provider<HttpApi> provideStudyFragmentApiProvider;

  private Provider<Context> getContextProvider;

  private Provider<StudyPreseneter> studyPreseneterProvider;

  private MembersInjector<StudyFragment> studyFragmentMembersInjector;

  private DaggerStudyFragmenComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Steps run in dependency order, since each factory stores the provider it is handed at
   * creation; a provider assigned later than its user would be captured as null.
   */
  private void initialize(final Builder builder) {
    this.getRetrofitBuilderProvider =
        new com_telletra_app_di_component_AppComponent_getRetrofitBuilder(
            builder.appComponent);
    this.getOkHttpClientProvider =
        new com_telletra_app_di_component_AppComponent_getOkHttpClient(builder.appComponent);
    // DoubleCheck makes this lazy and single-instance: nothing is read from the AppComponent until
    // the first get, and later gets reuse the result.
    this.provideStudyFragmentRetrofitProvider =
        DoubleCheck.provider(
            StudyFragmentModule_ProvideStudyFragmentRetrofitFactory.create(
                builder.studyFragmentModule,
                getRetrofitBuilderProvider,
                getOkHttpClientProvider));
    this.provideStudyFragmentApiProvider =
        DoubleCheck.provider(
            StudyFragmentModule_ProvideStudyFragmentApiFactory.create(
                builder.studyFragmentModule, provideStudyFragmentRetrofitProvider));
    this.getContextProvider =
        new com_telletra_app_di_component_AppComponent_getContext(builder.appComponent);
    // Unlike the Retrofit and HttpApi providers this one is not memoized here, so caching of the
    // presenter is not this component's doing.
    this.studyPreseneterProvider =
        StudyPreseneter_Factory.create(
            MembersInjectors.<StudyPreseneter>noOp(),
            provideStudyFragmentApiProvider,
            getContextProvider);
    this.studyFragmentMembersInjector =
        StudyFragment_MembersInjector.create(studyPreseneterProvider);
  }

  @Override
  public void inject(StudyFragment studyFragment) {
    // Each call asks the presenter provider for a value and assigns it to the fragment; the
    // HttpApi behind it is shared across calls on this component.
    studyFragmentMembersInjector.injectMembers(studyFragment);
  }

  public static final class Builder {
    private StudyFragmentModule studyFragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Unlike the AppComponent, the module is optional: a null module is replaced by a
     * default-constructed StudyFragmentModule, while a null AppComponent still raises
     * IllegalStateException.
     */
    public StudyFragmenComponent build() {
      if (studyFragmentModule == null) {
        this.studyFragmentModule = new StudyFragmentModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStudyFragmenComponent(this);
    }

    public Builder studyFragmentModule(StudyFragmentModule studyFragmentModule) {
      // Passing null fails here with a NullPointerException, so the default in build only applies
      // when this setter is never called.
      this.studyFragmentModule = Preconditions.checkNotNull(studyFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Holds the AppComponent and delegates to it on every get; a null result throws a
   * NullPointerException with the message below instead of being passed on.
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
