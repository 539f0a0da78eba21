/*
 * Builds the object graph that supplies AfterCourseQuestionActivity with its presenter. A Builder
 * collects an AfterCourseQuestionActivityModule and the parent AppComponent, build() checks both
 * are present, and the private constructor runs initialize() to wire the providers. Data flows
 * from the AppComponent's Retrofit.Builder and OkHttpClient into a Retrofit, from that into an
 * HttpApi, and from the HttpApi and the app Context into each AfterCourseQuestionPreseneter. The
 * Retrofit and HttpApi are cached once per component instance, while presenters are not cached.
 */
package com.telletra.app.di.component;

import android.content.Context;

import com.telletra.app.di.module.AfterCourseQuestionActivityModule;
import com.telletra.app.di.module.AfterCourseQuestionActivityModule_ProvideAfterCourseQuestionApiFactory;
import com.telletra.app.di.module.AfterCourseQuestionActivityModule_ProvideAfterCourseQuestionRetrofitFactory;
import com.telletra.app.http.HttpApi;
import com.telletra.app.presenter.AfterCourseQuestionPreseneter;
import com.telletra.app.presenter.AfterCourseQuestionPreseneter_Factory;
import com.telletra.app.view.answer_question.AfterCourseQuestionActivity;
import com.telletra.app.view.answer_question.AfterCourseQuestionActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerAfterCourseQuestionActivityComponent implements AfterCourseQuestionActivityComponent {
  /**
   * Assigned at the end of initialize(), which the private constructor always runs, so it is
   * non-null by the time inject() can be called.
   */
  private MembersInjector<AfterCourseQuestionActivity> afterCourseQuestionActivityMembersInjector;

  private Provider<AfterCourseQuestionPreseneter> afterCourseQuestionPreseneterProvider;

  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit> provideAfterCourseQuestionRetrofitProvider;

  private Provider<HttpApi> provideAfterCourseQuestionApiProvider;

  private Provider<Context> getContextProvider;

  private DaggerAfterCourseQuestionActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Bridges to the parent graph: get() asks the AppComponent on every call instead of caching
    // here, so any reuse of the builder depends on the AppComponent. A null result throws
    // NullPointerException with the given message.
    this.getRetrofitBuilderProvider = new Provider<Retrofit.Builder>() {
      // Copied from the Builder when initialize() runs, so later setter calls on the same Builder
      // do not change this component.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Retrofit.Builder get() {
        return Preconditions.checkNotNull(
            appComponent.getRetrofitBuilder(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.getOkHttpClientProvider = new Provider<OkHttpClient>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public OkHttpClient get() {
        return Preconditions.checkNotNull(
            appComponent.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // DoubleCheck memoizes: the first get() calls the module with the Retrofit.Builder and
    // OkHttpClient, and every later get() on this component returns that same Retrofit. It is
    // assigned after the two bridge providers because create() captures their current field
    // values, and those would still be null if this ran first.
    this.provideAfterCourseQuestionRetrofitProvider =
        DoubleCheck.provider(
            AfterCourseQuestionActivityModule_ProvideAfterCourseQuestionRetrofitFactory.create(
                builder.afterCourseQuestionActivityModule,
                getRetrofitBuilderProvider,
                getOkHttpClientProvider));

    // Also memoized, so every presenter from this component shares one HttpApi. It sits after the
    // Retrofit provider it wraps for the same ordering reason.
    this.provideAfterCourseQuestionApiProvider =
        DoubleCheck.provider(
            AfterCourseQuestionActivityModule_ProvideAfterCourseQuestionApiFactory.create(
                builder.afterCourseQuestionActivityModule, provideAfterCourseQuestionRetrofitProvider));

    this.getContextProvider = new Provider<Context>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Context get() {
        return Preconditions.checkNotNull(
            appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Not wrapped in DoubleCheck, so each get() builds a new presenter from the shared HttpApi and
    // a Context fetched from the AppComponent. noOp() means nothing more is injected into the
    // presenter after it is constructed.
    Provider<AfterCourseQuestionPreseneter> afterCourseQuestionPreseneterFactory =
        AfterCourseQuestionPreseneter_Factory.create(MembersInjectors.<AfterCourseQuestionPreseneter>noOp(), provideAfterCourseQuestionApiProvider, getContextProvider);
    this.afterCourseQuestionPreseneterProvider = afterCourseQuestionPreseneterFactory;

    // The injector receives the same unscoped factory, so each inject() call gives the activity a
    // fresh presenter.
    this.afterCourseQuestionActivityMembersInjector = AfterCourseQuestionActivity_MembersInjector.create(afterCourseQuestionPreseneterFactory);
  }

  @Override
  public void inject(AfterCourseQuestionActivity activity) {
    // Injecting a second activity, or the same one again, yields another presenter but reuses this
    // component's HttpApi and Retrofit.
    afterCourseQuestionActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Both setters reject null with NullPointerException, and build() rejects unset values with
   * IllegalStateException, so initialize() never sees a missing module or AppComponent.
   */
  public static final class Builder {
    private AfterCourseQuestionActivityModule afterCourseQuestionActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    public AfterCourseQuestionActivityComponent build() {
      if (afterCourseQuestionActivityModule == null) {
        throw new IllegalStateException(
                AfterCourseQuestionActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Each build() call makes a separate component with its own Retrofit and HttpApi caches,
      // even when the same Builder is used.
      return new DaggerAfterCourseQuestionActivityComponent(this);
    }

    public Builder afterCourseQuestionActivityModule(
        AfterCourseQuestionActivityModule afterCourseQuestionActivityModule) {
      this.afterCourseQuestionActivityModule =
              Preconditions.checkNotNull(afterCourseQuestionActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
