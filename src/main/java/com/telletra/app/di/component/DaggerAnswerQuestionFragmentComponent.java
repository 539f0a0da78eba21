/*
 * Injects AnswerQuestionFragment with an AfterCourseQuestionPreseneter whose HttpApi comes from
 * AnswerQuestionFragmentModule, not from the activity module with the similar name. The Builder
 * needs the AppComponent but creates a default AnswerQuestionFragmentModule when none is given.
 * initialize() chains the AppComponent's Retrofit.Builder and OkHttpClient into a Retrofit, then
 * an HttpApi, then a presenter factory that also takes the app Context. The Retrofit and HttpApi
 * are cached per component, while a new presenter is made on each request.
 */
package com.telletra.app.di.component;

import android.content.Context;

import com.telletra.app.di.module.AnswerQuestionFragmentModule;
import com.telletra.app.di.module.AnswerQuestionFragmentModule_ProvideAnswerQuestionFragmentApiFactory;
import com.telletra.app.di.module.AnswerQuestionFragmentModule_ProvideAnswerQuestionFragmentRetrofitFactory;
import com.telletra.app.http.HttpApi;
import com.telletra.app.presenter.AfterCourseQuestionPreseneter;
import com.telletra.app.presenter.AfterCourseQuestionPreseneter_Factory;
import com.telletra.app.view.main.AnswerQuestionFragment;
import com.telletra.app.view.main.AnswerQuestionFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerAnswerQuestionFragmentComponent implements AnswerQuestionFragmentComponent {
  /**
   * Set by initialize() before the constructor returns, so inject() can rely on it.
   */
  private MembersInjector<AnswerQuestionFragment> answerQuestionFragmentMembersInjector;

  private Provider<AfterCourseQuestionPreseneter> afterCourseQuestionPreseneterProvider;

  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit> provideAnswerQuestionFragmentRetrofitProvider;

  private Provider<HttpApi> provideAnswerQuestionFragmentApiProvider;

  private Provider<Context> getContextProvider;

  private DaggerAnswerQuestionFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // get() goes to the AppComponent on every call, so this class does no caching here, and a null
    // result throws NullPointerException with the message.
    this.getRetrofitBuilderProvider = new Provider<Retrofit.Builder>() {
      // Captured from the Builder during initialize(), so later Builder changes do not reach this
      // component.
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

    // DoubleCheck builds the Retrofit on the first get() and returns the same one afterwards. It
    // is placed after both bridge providers because create() captures their field values
    // immediately.
    this.provideAnswerQuestionFragmentRetrofitProvider =
        DoubleCheck.provider(
            AnswerQuestionFragmentModule_ProvideAnswerQuestionFragmentRetrofitFactory.create(
                builder.answerQuestionFragmentModule,
                getRetrofitBuilderProvider,
                getOkHttpClientProvider));

    // Memoized on top of the memoized Retrofit, so one HttpApi serves every presenter this
    // component creates.
    this.provideAnswerQuestionFragmentApiProvider =
        DoubleCheck.provider(
            AnswerQuestionFragmentModule_ProvideAnswerQuestionFragmentApiFactory.create(
                builder.answerQuestionFragmentModule, provideAnswerQuestionFragmentRetrofitProvider));

    this.getContextProvider = new Provider<Context>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Context get() {
        return Preconditions.checkNotNull(
            appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The presenter type is the same one used by the after-course activity, but it is fed this
    // fragment module's HttpApi. With no DoubleCheck, each get() builds a new presenter, and
    // noOp() adds no member injection afterwards.
    Provider<AfterCourseQuestionPreseneter> afterCourseQuestionPreseneterFactory =
            AfterCourseQuestionPreseneter_Factory.create(MembersInjectors.<AfterCourseQuestionPreseneter>noOp(), provideAnswerQuestionFragmentApiProvider, getContextProvider);
    this.afterCourseQuestionPreseneterProvider = afterCourseQuestionPreseneterFactory;

    // Given the unscoped factory, so each inject() call creates its own presenter.
    this.answerQuestionFragmentMembersInjector = AnswerQuestionFragment_MembersInjector.create(afterCourseQuestionPreseneterFactory);
  }

  @Override
  public void inject(AnswerQuestionFragment fragment) {
    // Injecting a recreated or second fragment reuses this component's HttpApi but creates a new
    // presenter.
    answerQuestionFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Unlike the activity builders, only the AppComponent is mandatory. A null passed to either
   * setter still throws NullPointerException.
   */
  public static final class Builder {
    private AnswerQuestionFragmentModule answerQuestionFragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    public AnswerQuestionFragmentComponent build() {
      if (answerQuestionFragmentModule == null) {
        // Falls back to the module's no-argument constructor, so callers may skip
        // answerQuestionFragmentModule() entirely.
        this.answerQuestionFragmentModule = new AnswerQuestionFragmentModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Every build() call creates independent Retrofit and HttpApi caches.
      return new DaggerAnswerQuestionFragmentComponent(this);
    }

    public Builder answerQuestionFragmentModule(
        AnswerQuestionFragmentModule answerQuestionFragmentModule) {
      this.answerQuestionFragmentModule = Preconditions.checkNotNull(answerQuestionFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
