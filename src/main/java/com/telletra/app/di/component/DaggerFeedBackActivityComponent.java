/*
 * Wires the objects the feedback screen needs. A Builder collects a FeedBackActivityModule and an
 * AppComponent, build() checks that both are present, and the constructor runs initialize() once
 * to link the providers. The Retrofit.Builder, OkHttpClient and Context are read from the
 * AppComponent when asked for. The module turns the first two into a Retrofit and then an HttpApi,
 * and each of these is cached per component. The presenter is made from that HttpApi and the
 * Context, and inject() hands it to a FeedBackActivity through the members injector built last.
 */
package com.telletra.app.di.component;

import android.content.Context;

import com.telletra.app.di.module.FeedBackActivityModule;
import com.telletra.app.di.module.FeedBackActivityModule_ProvideFeedBackApiFactory;
import com.telletra.app.di.module.FeedBackActivityModule_ProvideFeedBackRetrofitFactory;
import com.telletra.app.http.HttpApi;
import com.telletra.app.presenter.FeedBackPreseneter;
import com.telletra.app.presenter.FeedBackPreseneter_Factory;
import com.telletra.app.view.mine.FeedBackActivity;
import com.telletra.app.view.mine.FeedBackActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Instances come only from Builder.build(), and initialize() itself calls get() on none of the
 * providers, so objects are produced only when first requested.
 */
@SuppressWarnings("unchecked")
public final class DaggerFeedBackActivityComponent implements FeedBackActivityComponent {
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() builds the Retrofit and every later call returns
   * that same instance for this component's lifetime.
   */
  private Provider<Retrofit> provideFeedBackRetrofitProvider;

  private Provider<HttpApi> provideFeedBackApiProvider;

  private Provider<Context> getContextProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() makes a new presenter: two injected activities get
   * two presenters that share one HttpApi.
   */
  private Provider<FeedBackPreseneter> feedBackPreseneterProvider;

  private MembersInjector<FeedBackActivity> feedBackActivityMembersInjector;

  private DaggerFeedBackActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each create() receives a field's current value; a provider used before
   * its assignment line would be passed as null.
   */
  private void initialize(final Builder builder) {

    this.getRetrofitBuilderProvider =
        new AppComponentRetrofitBuilderProvider(builder.appComponent);

    this.getOkHttpClientProvider = new AppComponentOkHttpClientProvider(builder.appComponent);

    // DoubleCheck keeps the factory's first result and uses double-checked locking, so threads
    // racing on the first get() still share one Retrofit.
    this.provideFeedBackRetrofitProvider =
        DoubleCheck.provider(
            FeedBackActivityModule_ProvideFeedBackRetrofitFactory.create(
                builder.feedBackActivityModule,
                getRetrofitBuilderProvider,
                getOkHttpClientProvider));

    this.provideFeedBackApiProvider =
        DoubleCheck.provider(
            FeedBackActivityModule_ProvideFeedBackApiFactory.create(
                builder.feedBackActivityModule, provideFeedBackRetrofitProvider));

    this.getContextProvider = new AppComponentContextProvider(builder.appComponent);

    // The no-op injector adds nothing after construction, so the presenter's HttpApi and Context
    // come only from these two providers.
    this.feedBackPreseneterProvider =
        FeedBackPreseneter_Factory.create(
            MembersInjectors.<FeedBackPreseneter>noOp(),
            provideFeedBackApiProvider,
            getContextProvider);

    this.feedBackActivityMembersInjector =
        FeedBackActivity_MembersInjector.create(feedBackPreseneterProvider);
  }

  /**
   * Draws on the uncached presenter provider, so every activity passed in gets a freshly built
   * presenter.
   */
  @Override
  public void inject(FeedBackActivity activity) {
    feedBackActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private FeedBackActivityModule feedBackActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A setter that was never called makes build() throw IllegalStateException naming the missing
     * type, before any provider is linked.
     */
    public FeedBackActivityComponent build() {
      if (feedBackActivityModule == null) {
        throw new IllegalStateException(
            FeedBackActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeedBackActivityComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a null field in build()
     * can only mean this setter was never called.
     */
    public Builder feedBackActivityModule(FeedBackActivityModule feedBackActivityModule) {
      this.feedBackActivityModule = Preconditions.checkNotNull(feedBackActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Turns an AppComponent getter into a Provider without caching, so each get() calls
   * getRetrofitBuilder() again.
   */
  private static class AppComponentRetrofitBuilderProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    AppComponentRetrofitBuilderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * A null from the AppComponent fails here with a NullPointerException carrying this message,
     * instead of reaching the Retrofit factory.
     */
    @Override
    public Retrofit.Builder get() {
      return Preconditions.checkNotNull(
          appComponent.getRetrofitBuilder(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
