/*
 * Wires a QuizActivity to its presenter by linking a chain of providers once per component
 * instance. A Builder collects a QuizActivityModule and an AppComponent, and the constructor runs
 * initialize with them. Retrofit.Builder, OkHttpClient and Context come from the AppComponent
 * through small adapter classes. The module turns the first two into a Retrofit and then an
 * HttpApi, and inject hands a QuizPreseneter built from that HttpApi and the Context to the
 * activity.
 */
package com.telletra.app.di.component;

import android.content.Context;

import com.telletra.app.di.module.QuizActivityModule;
import com.telletra.app.di.module.QuizActivityModule_ProvideQuizApiFactory;
import com.telletra.app.di.module.QuizActivityModule_ProvideQuizRetrofitFactory;
import com.telletra.app.http.HttpApi;
import com.telletra.app.presenter.QuizPreseneter;
import com.telletra.app.presenter.QuizPreseneter_Factory;
import com.telletra.app.view.answer_question.QuizActivity;
import com.telletra.app.view.answer_question.QuizActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerQuizActivityComponent implements QuizActivityComponent {
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  /**
   * Wrapped in DoubleCheck in initialize, so the Retrofit is built on the first get and that same
   * instance is returned by every later get on this component.
   */
  private Provider<Retrofit> provideQuizRetrofitProvider;

  private Provider<HttpApi> provideQuizApiProvider;

  private Provider<Context> getContextProvider;

  /**
   * Not wrapped in DoubleCheck, so this component keeps no presenter of its own; each get goes
   * back to the factory with the cached HttpApi and the Context provider.
   */
  private Provider<QuizPreseneter> quizPreseneterProvider;

  private MembersInjector<QuizActivity> quizActivityMembersInjector;

  private DaggerQuizActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory receives the provider fields as they stand at that moment, so
   * a provider must be assigned before a later step passes it on, or that factory would hold null.
   */
  private void initialize(final Builder builder) {
    this.getRetrofitBuilderProvider =
        new com_telletra_app_di_component_AppComponent_getRetrofitBuilder(
            builder.appComponent);
    this.getOkHttpClientProvider =
        new com_telletra_app_di_component_AppComponent_getOkHttpClient(builder.appComponent);
    this.provideQuizRetrofitProvider =
        DoubleCheck.provider(
            QuizActivityModule_ProvideQuizRetrofitFactory.create(
                builder.quizActivityModule,
                getRetrofitBuilderProvider,
                getOkHttpClientProvider));
    this.provideQuizApiProvider =
        DoubleCheck.provider(
            QuizActivityModule_ProvideQuizApiFactory.create(
                builder.quizActivityModule, provideQuizRetrofitProvider));
    this.getContextProvider =
        new com_telletra_app_di_component_AppComponent_getContext(builder.appComponent);
    // The noOp injector means the presenter gets no field injection after construction; only the
    // HttpApi and Context providers reach its factory.
    this.quizPreseneterProvider =
        QuizPreseneter_Factory.create(
            MembersInjectors.<QuizPreseneter>noOp(), provideQuizApiProvider, getContextProvider);
    this.quizActivityMembersInjector =
        QuizActivity_MembersInjector.create(quizPreseneterProvider);
  }

  @Override
  public void inject(QuizActivity quizActivity) {
    // Activities injected by one component share the cached HttpApi, while each injection asks the
    // presenter provider again.
    quizActivityMembersInjector.injectMembers(quizActivity);
  }

  public static final class Builder {
    private QuizActivityModule quizActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; a missing one fails here with IllegalStateException naming its
     * type instead of failing later during injection.
     */
    public QuizActivityComponent build() {
      if (quizActivityModule == null) {
        throw new IllegalStateException(
            QuizActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerQuizActivityComponent(this);
    }

    public Builder quizActivityModule(QuizActivityModule quizActivityModule) {
      this.quizActivityModule = Preconditions.checkNotNull(quizActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Calls the AppComponent on every get with no caching of its own and turns a null result into a
   * NullPointerException with the message below.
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
