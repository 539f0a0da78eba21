/*
 * Wires AnswerActivity to an AnswerPreseneter through a short chain. The AppComponent's
 * Retrofit.Builder and OkHttpClient feed the module's Retrofit, that Retrofit feeds the module's
 * HttpApi, and the HttpApi plus the app Context build the presenter. Builder.build() requires both
 * the AnswerActivityModule and the AppComponent before initialize() sets up the providers. The
 * Retrofit and HttpApi are cached per component instance, while a presenter is made on each
 * request.
 */
package com.telletra.app.di.component;

import android.content.Context;

import com.telletra.app.di.module.AnswerActivityModule;
import com.telletra.app.di.module.AnswerActivityModule_ProvideAnswerApiFactory;
import com.telletra.app.di.module.AnswerActivityModule_ProvideAnswerRetrofitFactory;
import com.telletra.app.http.HttpApi;
import com.telletra.app.presenter.AnswerPreseneter;
import com.telletra.app.presenter.AnswerPreseneter_Factory;
import com.telletra.app.view.answer_question.AnswerActivity;
import com.telletra.app.view.answer_question.AnswerActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerAnswerActivityComponent implements AnswerActivityComponent {
  /**
   * Never null after construction, because initialize() always assigns it before the constructor
   * returns.
   */
  private MembersInjector<AnswerActivity> answerActivityMembersInjector;

  private Provider<AnswerPreseneter> answerPreseneterProvider;

  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit> provideAnswerRetrofitProvider;

  private Provider<HttpApi> provideAnswerApiProvider;

  private Provider<Context> getContextProvider;

  private DaggerAnswerActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // get() asks the AppComponent on each call, and a null answer fails fast with
    // NullPointerException instead of reaching Retrofit construction.
    this.getRetrofitBuilderProvider = new Provider<Retrofit.Builder>() {
      // Read from the Builder during initialize(), so it stays fixed even if the Builder is
      // changed afterwards.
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

    // The first get() builds the Retrofit from the two bridge providers, and later calls on this
    // component return it unchanged. The bridges must be assigned above, since create() takes the
    // field values as they stand at this point.
    this.provideAnswerRetrofitProvider =
        DoubleCheck.provider(
            AnswerActivityModule_ProvideAnswerRetrofitFactory.create(
                builder.answerActivityModule,
                getRetrofitBuilderProvider,
                getOkHttpClientProvider));

    // Memoized like the Retrofit, so all AnswerPreseneter instances from one component share a
    // single HttpApi.
    this.provideAnswerApiProvider =
        DoubleCheck.provider(
            AnswerActivityModule_ProvideAnswerApiFactory.create(
                builder.answerActivityModule, provideAnswerRetrofitProvider));

    this.getContextProvider = new Provider<Context>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Context get() {
        return Preconditions.checkNotNull(
            appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Left unscoped, so every get() constructs a new presenter. The noOp() injector adds no
    // post-construction injection.
    Provider<AnswerPreseneter> answerPreseneterFactory =
            AnswerPreseneter_Factory.create(MembersInjectors.<AnswerPreseneter>noOp(), provideAnswerApiProvider, getContextProvider);
    this.answerPreseneterProvider = answerPreseneterFactory;

    // Passed the raw factory, so each injection creates its own presenter.
    this.answerActivityMembersInjector = AnswerActivity_MembersInjector.create(answerPreseneterFactory);
  }

  @Override
  public void inject(AnswerActivity activity) {
    // Repeated calls, on one activity or several, reuse this component's HttpApi but give each
    // call a new presenter.
    answerActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Both inputs are mandatory: the setters throw NullPointerException on null, and build() throws
   * IllegalStateException when one was never set.
   */
  public static final class Builder {
    private AnswerActivityModule answerActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    public AnswerActivityComponent build() {
      if (answerActivityModule == null) {
        throw new IllegalStateException(
                AnswerActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // A new component per call, each with independent Retrofit and HttpApi caches.
      return new DaggerAnswerActivityComponent(this);
    }

    public Builder answerActivityModule(
        AnswerActivityModule answerActivityModule) {
      this.answerActivityModule = Preconditions.checkNotNull(answerActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
