/*
 * Assembles the objects MyCollectionActivity needs from a MyCollectionActivityModule and an
 * AppComponent. The Builder first checks that both are present. initialize then chains providers:
 * the AppComponent's Retrofit.Builder and OkHttpClient feed the module's Retrofit factory, that
 * Retrofit feeds the HttpApi factory, and the HttpApi plus the AppComponent's Context feed the
 * presenter factory. inject hands an activity to the members injector that holds the presenter
 * provider. The Retrofit and HttpApi are cached per component instance, so every injection through
 * one component shares them.
 */
package com.telletra.app.di.component;

import android.content.Context;

import com.telletra.app.di.module.MyCollectionActivityModule;
import com.telletra.app.di.module.MyCollectionActivityModule_ProvideMyCollectionApiFactory;
import com.telletra.app.di.module.MyCollectionActivityModule_ProvideMyCollectionRetrofitFactory;
import com.telletra.app.http.HttpApi;
import com.telletra.app.presenter.MyCollectionPreseneter;
import com.telletra.app.presenter.MyCollectionPreseneter_Factory;
import com.telletra.app.view.mine.MyCollectionActivity;
import com.telletra.app.view.mine.MyCollectionActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerMyCollectionActivityComponent implements MyCollectionActivityComponent {
  private Provider<Context> getContextProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<HttpApi> provideMyCollectionApiProvider;

  /**
   * Set once in initialize and memoized by DoubleCheck, so one Retrofit exists per component.
   */
  private Provider<Retrofit> provideMyCollectionRetrofitProvider;

  private MembersInjector<MyCollectionActivity> myCollectionActivityMembersInjector;

  private Provider<MyCollectionPreseneter> myCollectionPreseneterProvider;

  /**
   * Only Builder.build reaches this constructor, and build has already rejected a missing module
   * or AppComponent, so initialize reads both without its own checks.
   */
  private DaggerMyCollectionActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are wired in dependency order because each create call captures the provider
   * references current at that moment; assigning a provider after its consumer would pass the
   * consumer null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // These adapters do no caching, so each get calls back into the AppComponent.
    this.getRetrofitBuilderProvider = new com_telletra_app_di_component_AppComponent_getRetrofitBuilder(
        builder.appComponent);

    this.getOkHttpClientProvider = new com_telletra_app_di_component_AppComponent_getOkHttpClient(
        builder.appComponent);

    // DoubleCheck builds the Retrofit from the module, builder and client on the first get and
    // returns that same instance on later calls.
    this.provideMyCollectionRetrofitProvider =
        DoubleCheck.provider(
            MyCollectionActivityModule_ProvideMyCollectionRetrofitFactory.create(
                builder.myCollectionActivityModule,
                getRetrofitBuilderProvider,
                getOkHttpClientProvider));

    // Also memoized, so every presenter obtained from this component receives the same HttpApi.
    this.provideMyCollectionApiProvider =
        DoubleCheck.provider(
            MyCollectionActivityModule_ProvideMyCollectionApiFactory.create(
                builder.myCollectionActivityModule, provideMyCollectionRetrofitProvider));

    this.getContextProvider = new com_telletra_app_di_component_AppComponent_getContext(builder.appComponent);

    // The presenter provider is not wrapped in DoubleCheck, so no caching is added here; the noOp
    // injector injects no further members into the presenter.
    this.myCollectionPreseneterProvider =
        MyCollectionPreseneter_Factory.create(
            MembersInjectors.<MyCollectionPreseneter>noOp(),
            provideMyCollectionApiProvider,
            getContextProvider);

    this.myCollectionActivityMembersInjector =
        MyCollectionActivity_MembersInjector.create(myCollectionPreseneterProvider);
  }

  @Override
  public void inject(MyCollectionActivity activity) {
    // This works only on a built component, since initialize is what creates the injector.
    myCollectionActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two required inputs; the setters reject null immediately, while build reports a
   * value that was never set.
   */
  public static final class Builder {
    private MyCollectionActivityModule myCollectionActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    public MyCollectionActivityComponent build() {
      // Example: builder().appComponent(c).build() with no module set fails here with an
      // IllegalStateException naming MyCollectionActivityModule, before any provider exists.
      if (myCollectionActivityModule == null) {
        throw new IllegalStateException(
            MyCollectionActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyCollectionActivityComponent(this);
    }

    public Builder myCollectionActivityModule(MyCollectionActivityModule myCollectionActivityModule) {
      // checkNotNull throws NullPointerException on null; calling the setter again replaces the
      // earlier module.
      this.myCollectionActivityModule = Preconditions.checkNotNull(myCollectionActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the AppComponent's getContext to a Provider and checks the result on every get.
   */
  private static class com_telletra_app_di_component_AppComponent_getContext implements Provider<Context> {
    private final AppComponent appComponent;

    com_telletra_app_di_component_AppComponent_getContext(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      // A null Context from the AppComponent fails here with this message rather than surfacing
      // later inside the presenter.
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
      return Preconditions.checkNotNull(
          appComponent.getRetrofitBuilder(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
