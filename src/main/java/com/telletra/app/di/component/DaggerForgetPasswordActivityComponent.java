/*
 * Links the dependencies of the password-recovery screen. The Builder takes a
 * ForgetPasswordActivityModule and an AppComponent, and build() refuses to go on unless both were
 * set. initialize() then chains the providers once. The AppComponent supplies the
 * Retrofit.Builder, OkHttpClient and Context, and the module builds a Retrofit and then an
 * HttpApi, each cached within this component. The presenter factory combines the HttpApi and
 * Context into a new presenter per request, and inject() sets it on a ForgetPasswordActivity.
 */
package com.telletra.app.di.component;

import android.content.Context;

import com.telletra.app.di.module.ForgetPasswordActivityModule;
import com.telletra.app.di.module.ForgetPasswordActivityModule_ProvideForgetPasswordApiFactory;
import com.telletra.app.di.module.ForgetPasswordActivityModule_ProvideForgetPasswordRetrofitFactory;
import com.telletra.app.http.HttpApi;
import com.telletra.app.presenter.ForgetPasswordPreseneter;
import com.telletra.app.presenter.ForgetPasswordPreseneter_Factory;
import com.telletra.app.view.login.ForgetPasswordActivity;
import com.telletra.app.view.login.ForgetPasswordActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Nothing is created while the component is built; each object appears on the first get() of its
 * provider, and the two DoubleCheck providers keep theirs afterwards.
 */
@SuppressWarnings("unchecked")
public final class DaggerForgetPasswordActivityComponent implements ForgetPasswordActivityComponent {
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  /**
   * The first get() builds the Retrofit from the AppComponent's builder and client, and later
   * calls reuse it, so one component never makes a second one.
   */
  private Provider<Retrofit> provideForgetPasswordRetrofitProvider;

  private Provider<HttpApi> provideForgetPasswordApiProvider;

  private Provider<Context> getContextProvider;

  /**
   * Without DoubleCheck, this provider makes a new presenter on each get(), while the HttpApi
   * inside it stays the cached one.
   */
  private Provider<ForgetPasswordPreseneter> forgetPasswordPreseneterProvider;

  private MembersInjector<ForgetPasswordActivity> forgetPasswordActivityMembersInjector;

  /**
   * Reachable only from Builder.build(), which guarantees both builder fields are non-null when
   * initialize() reads them.
   */
  private DaggerForgetPasswordActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each line may use only the providers assigned above it, since create() copies the field's
   * current value; reordering would pass null.
   */
  private void initialize(final Builder builder) {

    this.getRetrofitBuilderProvider =
        new AppComponentRetrofitBuilderProvider(builder.appComponent);

    this.getOkHttpClientProvider = new AppComponentOkHttpClientProvider(builder.appComponent);

    this.provideForgetPasswordRetrofitProvider =
        DoubleCheck.provider(
            ForgetPasswordActivityModule_ProvideForgetPasswordRetrofitFactory.create(
                builder.forgetPasswordActivityModule,
                getRetrofitBuilderProvider,
                getOkHttpClientProvider));

    // The Retrofit provider given here is itself cached, so even if this wrapper were removed the
    // HttpApi would still come from the same Retrofit.
    this.provideForgetPasswordApiProvider =
        DoubleCheck.provider(
            ForgetPasswordActivityModule_ProvideForgetPasswordApiFactory.create(
                builder.forgetPasswordActivityModule,
                provideForgetPasswordRetrofitProvider));

    this.getContextProvider = new AppComponentContextProvider(builder.appComponent);

    // The noOp members injector injects nothing after construction, so the presenter depends only
    // on the HttpApi and Context providers.
    this.forgetPasswordPreseneterProvider =
        ForgetPasswordPreseneter_Factory.create(
            MembersInjectors.<ForgetPasswordPreseneter>noOp(),
            provideForgetPasswordApiProvider,
            getContextProvider);

    this.forgetPasswordActivityMembersInjector =
        ForgetPasswordActivity_MembersInjector.create(forgetPasswordPreseneterProvider);
  }

  /**
   * Every call pulls a new presenter from the uncached provider, so two activities injected from
   * one component never share a presenter.
   */
  @Override
  public void inject(ForgetPasswordActivity activity) {
    forgetPasswordActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ForgetPasswordActivityModule forgetPasswordActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing module or AppComponent stops the build with IllegalStateException naming that
     * type, before any provider exists.
     */
    public ForgetPasswordActivityComponent build() {
      if (forgetPasswordActivityModule == null) {
        throw new IllegalStateException(
            ForgetPasswordActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerForgetPasswordActivityComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a null argument fails
     * here rather than later in build().
     */
    public Builder forgetPasswordActivityModule(
        ForgetPasswordActivityModule forgetPasswordActivityModule) {
      this.forgetPasswordActivityModule =
          Preconditions.checkNotNull(forgetPasswordActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * A provider that is not cached and forwards to the AppComponent on each get(); any sharing of
   * the Retrofit.Builder depends on the AppComponent.
   */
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

  private static class AppComponentOkHttpClientProvider implements Provider<OkHttpClient> {
    private final AppComponent appComponent;

    AppComponentOkHttpClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * A null OkHttpClient from the AppComponent raises NullPointerException here with this
     * message, before the Retrofit factory would use it.
     */
    @Override
    public OkHttpClient get() {
      return Preconditions.checkNotNull(
          appComponent.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reached on each presenter creation, because the presenter provider does not cache and asks for
   * the Context again every time.
   */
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
