/*
 * Supplies AnswerDetailActivity with an AnswerDetailPreseneter. A Builder takes an
 * AnswerDetailActivityModule and the AppComponent, and build() refuses to continue unless both are
 * set. initialize() then chains the AppComponent's Retrofit.Builder and OkHttpClient into a
 * Retrofit, that Retrofit into an HttpApi, and the HttpApi with the app Context into the presenter
 * factory. inject() uses that factory, with the Retrofit and HttpApi reused for the life of this
 * component.
 */
package com.telletra.app.di.component;

import android.content.Context;

import com.telletra.app.di.module.AnswerDetailActivityModule;
import com.telletra.app.di.module.AnswerDetailActivityModule_ProvideAnswerDetailApiFactory;
import com.telletra.app.di.module.AnswerDetailActivityModule_ProvideAnswerDetailRetrofitFactory;
import com.telletra.app.http.HttpApi;
import com.telletra.app.presenter.AnswerDetailPreseneter;
import com.telletra.app.presenter.AnswerDetailPreseneter_Factory;
import com.telletra.app.view.answer_question.AnswerDetailActivity;
import com.telletra.app.view.answer_question.AnswerDetailActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerAnswerDetailActivityComponent implements AnswerDetailActivityComponent {
  /**
   * Always assigned by initialize(), so inject() never sees it null.
   */
  private MembersInjector<AnswerDetailActivity> answerDetailActivityMembersInjector;

  private Provider<AnswerDetailPreseneter> answerDetailPreseneterProvider;

  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit> provideAnswerDetailRetrofitProvider;

  private Provider<HttpApi> provideAnswerDetailApiProvider;

  private Provider<Context> getContextProvider;

  private DaggerAnswerDetailActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each get() delegates to the AppComponent without local caching, and a null return is turned
    // into a NullPointerException carrying the message.
    this.getRetrofitBuilderProvider = new Provider<Retrofit.Builder>() {
      // Captured once from the Builder, so this component keeps the AppComponent it was built
      // with.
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

    // On its first get() this invokes the module with the Retrofit.Builder and OkHttpClient, then
    // keeps that Retrofit for every later request. It must follow the two bridge providers,
    // because create() stores whatever those fields hold at this moment.
    this.provideAnswerDetailRetrofitProvider =
        DoubleCheck.provider(
            AnswerDetailActivityModule_ProvideAnswerDetailRetrofitFactory.create(
                builder.answerDetailActivityModule,
                getRetrofitBuilderProvider,
                getOkHttpClientProvider));

    // Depends on the memoized Retrofit above and is itself memoized, so the detail screen's
    // presenters share one HttpApi per component.
    this.provideAnswerDetailApiProvider =
        DoubleCheck.provider(
            AnswerDetailActivityModule_ProvideAnswerDetailApiFactory.create(
                builder.answerDetailActivityModule, provideAnswerDetailRetrofitProvider));

    this.getContextProvider = new Provider<Context>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Context get() {
        return Preconditions.checkNotNull(
            appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // A plain factory with no DoubleCheck, so a new presenter is constructed on every get().
    // noOp() means the presenter receives no further member injection.
    Provider<AnswerDetailPreseneter> answerDetailPreseneterFactory =
            AnswerDetailPreseneter_Factory.create(MembersInjectors.<AnswerDetailPreseneter>noOp(), provideAnswerDetailApiProvider, getContextProvider);
    this.answerDetailPreseneterProvider = answerDetailPreseneterFactory;

    // Because the injector holds the unscoped factory, each inject() produces a separate
    // presenter.
    this.answerDetailActivityMembersInjector = AnswerDetailActivity_MembersInjector.create(answerDetailPreseneterFactory);
  }

  @Override
  public void inject(AnswerDetailActivity activity) {
    // Calling this again, for example for a recreated activity, builds another presenter but keeps
    // the same HttpApi.
    answerDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Both inputs are required: null arguments raise NullPointerException in the setters, and
   * missing ones raise IllegalStateException in build().
   */
  public static final class Builder {
    private AnswerDetailActivityModule answerDetailActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    public AnswerDetailActivityComponent build() {
      if (answerDetailActivityModule == null) {
        throw new IllegalStateException(
                AnswerDetailActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Each call yields a fresh component whose Retrofit and HttpApi caches are independent of
      // other components.
      return new DaggerAnswerDetailActivityComponent(this);
    }

    public Builder answerDetailActivityModule(
        AnswerDetailActivityModule answerDetailActivityModule) {
      this.answerDetailActivityModule = Preconditions.checkNotNull(answerDetailActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
