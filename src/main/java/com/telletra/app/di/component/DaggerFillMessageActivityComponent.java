/*
 * Assembles the dependencies of the message-filling screen from a FillMessageActivityModule and an
 * AppComponent, both supplied through the Builder and both checked in build(). The AppComponent
 * supplies the Retrofit.Builder, OkHttpClient and Context. The module's factories combine the
 * first two into one Retrofit and derive one HttpApi from it, and each is held for the life of
 * this component. A new presenter is made from the HttpApi and the Context whenever one is needed.
 * inject() is the single entry point and passes the presenter to a FillMessageActivity.
 */
package com.telletra.app.di.component;

import android.content.Context;

import com.telletra.app.di.module.FillMessageActivityModule;
import com.telletra.app.di.module.FillMessageActivityModule_ProvideFillMessageApiFactory;
import com.telletra.app.di.module.FillMessageActivityModule_ProvideFillMessageRetrofitFactory;
import com.telletra.app.http.HttpApi;
import com.telletra.app.presenter.FillMessagePreseneter;
import com.telletra.app.presenter.FillMessagePreseneter_Factory;
import com.telletra.app.view.assessment.FillMessageActivity;
import com.telletra.app.view.assessment.FillMessageActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The component exists only through its Builder; providers are linked once in initialize() and
 * produce nothing until get() is called.
 */
@SuppressWarnings("unchecked")
public final class DaggerFillMessageActivityComponent implements FillMessageActivityComponent {
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit> provideFillMessageRetrofitProvider;

  /**
   * Cached by DoubleCheck, so every presenter from this component talks through the same HttpApi
   * built from the single cached Retrofit.
   */
  private Provider<HttpApi> provideFillMessageApiProvider;

  private Provider<Context> getContextProvider;

  /**
   * Left uncached, so three inject() calls produce three separate presenters.
   */
  private Provider<FillMessagePreseneter> fillMessagePreseneterProvider;

  private MembersInjector<FillMessageActivity> fillMessageActivityMembersInjector;

  /**
   * Runs only from build(), after both builder fields have been checked, so initialize() always
   * sees a non-null module and AppComponent.
   */
  private DaggerFillMessageActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The assignments follow dependency order, because create() takes the provider field as it
   * stands at that moment and an unassigned field is still null.
   */
  private void initialize(final Builder builder) {

    this.getRetrofitBuilderProvider =
        new AppComponentRetrofitBuilderProvider(builder.appComponent);

    this.getOkHttpClientProvider = new AppComponentOkHttpClientProvider(builder.appComponent);

    this.provideFillMessageRetrofitProvider =
        DoubleCheck.provider(
            FillMessageActivityModule_ProvideFillMessageRetrofitFactory.create(
                builder.fillMessageActivityModule,
                getRetrofitBuilderProvider,
                getOkHttpClientProvider));

    // Depends on the cached Retrofit provider above, so the HttpApi is created at most once even
    // though the Retrofit factory is reached through it.
    this.provideFillMessageApiProvider =
        DoubleCheck.provider(
            FillMessageActivityModule_ProvideFillMessageApiFactory.create(
                builder.fillMessageActivityModule, provideFillMessageRetrofitProvider));

    this.getContextProvider = new AppComponentContextProvider(builder.appComponent);

    // Passes a do-nothing members injector, so the presenter gets its values only from the HttpApi
    // and Context providers given to the factory.
    this.fillMessagePreseneterProvider =
        FillMessagePreseneter_Factory.create(
            MembersInjectors.<FillMessagePreseneter>noOp(),
            provideFillMessageApiProvider,
            getContextProvider);

    this.fillMessageActivityMembersInjector =
        FillMessageActivity_MembersInjector.create(fillMessagePreseneterProvider);
  }

  /**
   * Each call builds a new presenter from the uncached provider and hands it to the activity's
   * members injector.
   */
  @Override
  public void inject(FillMessageActivity activity) {
    fillMessageActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private FillMessageActivityModule fillMessageActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks both inputs and throws IllegalStateException with the missing type's canonical name
     * if either setter was skipped.
     */
    public FillMessageActivityComponent build() {
      if (fillMessageActivityModule == null) {
        throw new IllegalStateException(
            FillMessageActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFillMessageActivityComponent(this);
    }

    /**
     * Null is rejected immediately with NullPointerException, so the later null check in build()
     * only catches a setter that was never called.
     */
    public Builder fillMessageActivityModule(FillMessageActivityModule fillMessageActivityModule) {
      this.fillMessageActivityModule = Preconditions.checkNotNull(fillMessageActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class AppComponentRetrofitBuilderProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    AppComponentRetrofitBuilderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      return Preconditions.checkNotNull(
          appComponent.getRetrofitBuilder(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Holds the AppComponent and asks it again on every get(); any reuse of the OkHttpClient depends
   * on the AppComponent, not on this wrapper.
   */
  private static class AppComponentOkHttpClientProvider implements Provider<OkHttpClient> {
    private final AppComponent appComponent;

    AppComponentOkHttpClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OkHttpClient get() {
      return Preconditions.checkNotNull(
          appComponent.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    AppComponentContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Called each time a presenter is built, so a null Context from the AppComponent surfaces as a
     * NullPointerException at that moment.
     */
    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
