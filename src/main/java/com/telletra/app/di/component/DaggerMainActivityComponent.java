package com.telletra.app.di.component;

import android.app.Activity;
import android.content.Context;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.telletra.app.di.module.MainActivityModule;
import com.telletra.app.di.module.MainActivityModule_ProvideActivityFactory;
import com.telletra.app.di.module.MainActivityModule_ProvideRxPermissionsFactory;
import com.telletra.app.di.module.MainActivityModule_ProvideUpdateApiFactory;
import com.telletra.app.di.module.MainActivityModule_ProvideUpdateRetrofitFactory;
import com.telletra.app.http.HttpApi;
import com.telletra.app.presenter.MainPresenter;
import com.telletra.app.presenter.MainPresenter_Factory;
import com.telletra.app.view.main.MainActivity;
import com.telletra.app.view.main.MainActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerMainActivityComponent implements MainActivityComponent {
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit> provideUpdateRetrofitProvider;

  private Provider<HttpApi> provideUpdateApiProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<RxPermissions> provideRxPermissionsProvider;

  private Provider<Context> getContextProvider;

  private Provider<MainPresenter> mainPresenterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private DaggerMainActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created after the ones they take as arguments. For example, the RxPermissions
   * factory receives provideActivityProvider, so that field must already be assigned, or a null
   * provider would be captured. The update chain runs from the AppComponent adapters to the
   * Retrofit and then to the HttpApi.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getRetrofitBuilderProvider =
        new com_telletra_app_di_component_AppComponent_getRetrofitBuilder(builder.appComponent);
    this.getOkHttpClientProvider =
        new com_telletra_app_di_component_AppComponent_getOkHttpClient(builder.appComponent);
    this.provideUpdateRetrofitProvider =
        DoubleCheck.provider(
            MainActivityModule_ProvideUpdateRetrofitFactory.create(
                builder.mainActivityModule,
                getRetrofitBuilderProvider,
                getOkHttpClientProvider));
    this.provideUpdateApiProvider =
        DoubleCheck.provider(
            MainActivityModule_ProvideUpdateApiFactory.create(
                builder.mainActivityModule, provideUpdateRetrofitProvider));
    // DoubleCheck means the module's Activity is obtained once per component, and every later
    // request returns that same object.
    this.provideActivityProvider =
        DoubleCheck.provider(MainActivityModule_ProvideActivityFactory.create(builder.mainActivityModule));
    // RxPermissions is built from the cached Activity provider and is itself cached, so repeated
    // requests in this component share one RxPermissions tied to one Activity.
    this.provideRxPermissionsProvider =
        DoubleCheck.provider(
            MainActivityModule_ProvideRxPermissionsFactory.create(
                builder.mainActivityModule, provideActivityProvider));
    this.getContextProvider =
        new com_telletra_app_di_component_AppComponent_getContext(builder.appComponent);
    // Not wrapped in DoubleCheck, so no presenter is stored here. The noOp members injector leaves
    // the presenter's fields untouched, and it relies only on the three providers passed to the
    // factory.
    this.mainPresenterProvider =
        MainPresenter_Factory.create(
            MembersInjectors.<MainPresenter>noOp(),
            provideUpdateApiProvider,
            provideRxPermissionsProvider,
            getContextProvider);
    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(mainPresenterProvider);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  public static final class Builder {
    private MainActivityModule mainActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming the first missing input; the module is checked
     * before the AppComponent.
     */
    public MainActivityComponent build() {
      if (mainActivityModule == null) {
        throw new IllegalStateException(MainActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainActivityComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException at once on a null module, so the error surfaces
     * here rather than in build.
     */
    public Builder mainActivityModule(MainActivityModule mainActivityModule) {
      this.mainActivityModule = Preconditions.checkNotNull(mainActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Calls AppComponent.getContext on every get and stores nothing. A null return is turned into a
   * NullPointerException carrying the message below.
   */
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
}
