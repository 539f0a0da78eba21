/*
 * Assembles the dependencies of MyQuestionActivity from a MyQuestionActivityModule and an
 * AppComponent. The Builder demands both before building. In initialize, the AppComponent's
 * Retrofit.Builder and OkHttpClient feed the module's Retrofit factory, that Retrofit feeds the
 * HttpApi factory, and the HttpApi plus the AppComponent's Context feed the presenter factory.
 * inject routes the activity to a members injector created with the presenter provider. The
 * Retrofit and HttpApi are each created at most once per component instance.
 */
package com.telletra.app.di.component;

import android.content.Context;

import com.telletra.app.di.module.MyQuestionActivityModule;
import com.telletra.app.di.module.MyQuestionActivityModule_ProvideMyQuestionApiFactory;
import com.telletra.app.di.module.MyQuestionActivityModule_ProvideMyQuestionRetrofitFactory;
import com.telletra.app.http.HttpApi;
import com.telletra.app.presenter.MyQuestionPreseneter;
import com.telletra.app.presenter.MyQuestionPreseneter_Factory;
import com.telletra.app.view.answer_question.MyQuestionActivity;
import com.telletra.app.view.answer_question.MyQuestionActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerMyQuestionActivityComponent implements MyQuestionActivityComponent {
  private Provider<Context> getContextProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  /**
   * Memoized by DoubleCheck, so one HttpApi is shared by everything this component creates.
   */
  private Provider<HttpApi> provideMyQuestionApiProvider;

  private Provider<Retrofit> provideMyQuestionRetrofitProvider;

  private MembersInjector<MyQuestionActivity> myQuestionActivityMembersInjector;

  private Provider<MyQuestionPreseneter> myQuestionPreseneterProvider;

  /**
   * Only build calls this, so both inputs are known to be non-null when initialize reads them.
   */
  private DaggerMyQuestionActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments follow the dependency chain because each create call stores the provider
   * references it is given at that moment; reordering would pass null to a factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // A plain adapter with no caching: each get asks the AppComponent afresh.
    this.getRetrofitBuilderProvider = new com_telletra_app_di_component_AppComponent_getRetrofitBuilder(
        builder.appComponent);

    this.getOkHttpClientProvider = new com_telletra_app_di_component_AppComponent_getOkHttpClient(
        builder.appComponent);

    // DoubleCheck defers creation to the first get and returns the same Retrofit afterwards.
    this.provideMyQuestionRetrofitProvider =
        DoubleCheck.provider(
            MyQuestionActivityModule_ProvideMyQuestionRetrofitFactory.create(
                builder.myQuestionActivityModule,
                getRetrofitBuilderProvider,
                getOkHttpClientProvider));

    // Cached too, so repeated presenter creation reuses one HttpApi rather than asking the
    // Retrofit again.
    this.provideMyQuestionApiProvider =
        DoubleCheck.provider(
            MyQuestionActivityModule_ProvideMyQuestionApiFactory.create(
                builder.myQuestionActivityModule, provideMyQuestionRetrofitProvider));

    this.getContextProvider = new com_telletra_app_di_component_AppComponent_getContext(builder.appComponent);

    // No DoubleCheck here, so no caching is added for the presenter; noOp means nothing is
    // injected into the presenter's members.
    this.myQuestionPreseneterProvider =
        MyQuestionPreseneter_Factory.create(
            MembersInjectors.<MyQuestionPreseneter>noOp(),
            provideMyQuestionApiProvider,
            getContextProvider);

    this.myQuestionActivityMembersInjector =
        MyQuestionActivity_MembersInjector.create(myQuestionPreseneterProvider);
  }

  @Override
  public void inject(MyQuestionActivity activity) {
    // Uses the injector created during construction, so it needs a component obtained from build.
    myQuestionActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Gathers the required module and AppComponent; null arguments fail in the setters, and missing
   * ones fail in build.
   */
  public static final class Builder {
    private MyQuestionActivityModule myQuestionActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    public MyQuestionActivityComponent build() {
      // Example: build on a fresh Builder throws an IllegalStateException naming
      // MyQuestionActivityModule, because the module check comes first.
      if (myQuestionActivityModule == null) {
        throw new IllegalStateException(
            MyQuestionActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyQuestionActivityComponent(this);
    }

    public Builder myQuestionActivityModule(MyQuestionActivityModule myQuestionActivityModule) {
      // A null module throws NullPointerException immediately; setting it twice keeps the last
      // value.
      this.myQuestionActivityModule = Preconditions.checkNotNull(myQuestionActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Exposes AppComponent.getContext as a Provider and checks the value each time it is fetched.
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
      // A null Retrofit.Builder from the AppComponent fails here, before the module's Retrofit
      // factory would try to use it.
      return Preconditions.checkNotNull(
          appComponent.getRetrofitBuilder(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
