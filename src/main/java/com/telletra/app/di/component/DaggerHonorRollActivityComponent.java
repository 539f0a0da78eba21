/*
 * Supplies the objects the honor-roll screen depends on from a HonorRollActivityModule and an
 * AppComponent, both given to the Builder and both required by build(). The AppComponent supplies
 * the Retrofit.Builder, OkHttpClient and Context. The module's factories produce a Retrofit and an
 * HttpApi, and DoubleCheck keeps one of each per component. The presenter factory pairs that
 * HttpApi with the Context to make a new presenter on each request. inject() passes that presenter
 * to a HonorRollActivity through the members injector.
 */
package com.telletra.app.di.component;

import android.content.Context;

import com.telletra.app.di.module.HonorRollActivityModule;
import com.telletra.app.di.module.HonorRollActivityModule_ProvideHonorRollApiFactory;
import com.telletra.app.di.module.HonorRollActivityModule_ProvideHonorRollRetrofitFactory;
import com.telletra.app.http.HttpApi;
import com.telletra.app.presenter.HonorRollPreseneter;
import com.telletra.app.presenter.HonorRollPreseneter_Factory;
import com.telletra.app.view.assessment.HonorRollActivity;
import com.telletra.app.view.assessment.HonorRollActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Providers are linked once when the component is made but produce nothing until asked, and only
 * the Retrofit and HttpApi are kept after first use.
 */
@SuppressWarnings("unchecked")
public final class DaggerHonorRollActivityComponent implements HonorRollActivityComponent {
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  /**
   * DoubleCheck makes the first get() build the Retrofit and every later get() on this component
   * return that same object.
   */
  private Provider<Retrofit> provideHonorRollRetrofitProvider;

  private Provider<HttpApi> provideHonorRollApiProvider;

  private Provider<Context> getContextProvider;

  /**
   * Uncached: injecting two activities from one component gives two presenters, while both hold
   * the one cached HttpApi.
   */
  private Provider<HonorRollPreseneter> honorRollPreseneterProvider;

  private MembersInjector<HonorRollActivity> honorRollActivityMembersInjector;

  private DaggerHonorRollActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers must be assigned before the lines that use them, because create() receives the
   * field's value at call time and a later assignment would leave it null.
   */
  private void initialize(final Builder builder) {

    this.getRetrofitBuilderProvider =
        new AppComponentRetrofitBuilderProvider(builder.appComponent);

    this.getOkHttpClientProvider = new AppComponentOkHttpClientProvider(builder.appComponent);

    // Uses double-checked locking, so several threads requesting the first Retrofit at once still
    // end up with a single instance.
    this.provideHonorRollRetrofitProvider =
        DoubleCheck.provider(
            HonorRollActivityModule_ProvideHonorRollRetrofitFactory.create(
                builder.honorRollActivityModule,
                getRetrofitBuilderProvider,
                getOkHttpClientProvider));

    // Built on the cached Retrofit provider, so the HttpApi is created at most once from that one
    // Retrofit.
    this.provideHonorRollApiProvider =
        DoubleCheck.provider(
            HonorRollActivityModule_ProvideHonorRollApiFactory.create(
                builder.honorRollActivityModule, provideHonorRollRetrofitProvider));

    this.getContextProvider = new AppComponentContextProvider(builder.appComponent);

    // The no-op injector means no member injection after construction, so the presenter's HttpApi
    // and Context come only from these providers.
    this.honorRollPreseneterProvider =
        HonorRollPreseneter_Factory.create(
            MembersInjectors.<HonorRollPreseneter>noOp(),
            provideHonorRollApiProvider,
            getContextProvider);

    this.honorRollActivityMembersInjector =
        HonorRollActivity_MembersInjector.create(honorRollPreseneterProvider);
  }

  /**
   * Draws from the uncached provider, so each activity passed in receives its own newly built
   * presenter.
   */
  @Override
  public void inject(HonorRollActivity activity) {
    honorRollActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two required inputs; the builder's constructor is private, so instances come only
   * from the component's static builder().
   */
  public static final class Builder {
    private HonorRollActivityModule honorRollActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException with the missing type's canonical name if either setter was
     * skipped, so no half-wired component is returned.
     */
    public HonorRollActivityComponent build() {
      if (honorRollActivityModule == null) {
        throw new IllegalStateException(
            HonorRollActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHonorRollActivityComponent(this);
    }

    /**
     * A null argument fails here with NullPointerException from Preconditions.checkNotNull, so
     * build() only sees null when the setter was never called.
     */
    public Builder honorRollActivityModule(HonorRollActivityModule honorRollActivityModule) {
      this.honorRollActivityModule = Preconditions.checkNotNull(honorRollActivityModule);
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
   * Forwards to the AppComponent on every get() without storing the result, so any sharing of the
   * client depends on the AppComponent.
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
     * Called again for each new presenter; a null Context from the AppComponent surfaces here as a
     * NullPointerException with this message.
     */
    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
