/*
 * Puts together the dependencies that EditDataActivity receives, through Dagger providers. A
 * Builder holds an EditDataActivityModule and an AppComponent, and build() checks both before the
 * component is constructed. initialize() wraps three AppComponent methods as providers and passes
 * the Retrofit.Builder and OkHttpClient through the module to obtain a Retrofit and then an
 * HttpApi. The EditDataPreseneter factory uses that HttpApi plus the Context, and inject() sets a
 * presenter on the activity.
 */
package com.telletra.app.di.component;

import android.content.Context;

import com.telletra.app.di.module.EditDataActivityModule;
import com.telletra.app.di.module.EditDataActivityModule_ProvideEditDataApiFactory;
import com.telletra.app.di.module.EditDataActivityModule_ProvideEditDataRetrofitFactory;
import com.telletra.app.http.HttpApi;
import com.telletra.app.presenter.EditDataPreseneter;
import com.telletra.app.presenter.EditDataPreseneter_Factory;
import com.telletra.app.view.mine.EditDataActivity;
import com.telletra.app.view.mine.EditDataActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerEditDataActivityComponent implements EditDataActivityComponent {
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  /**
   * DoubleCheck-wrapped, so the first get() stores the Retrofit and every later call on this
   * component returns it.
   */
  private Provider<Retrofit> provideEditDataRetrofitProvider;

  private Provider<HttpApi> provideEditDataApiProvider;

  private Provider<Context> getContextProvider;

  /**
   * Uncached: each get() builds another presenter, all relying on the same cached HttpApi
   * provider.
   */
  private Provider<EditDataPreseneter> editDataPreseneterProvider;

  private MembersInjector<EditDataActivity> editDataActivityMembersInjector;

  /**
   * Private, so construction goes through builder().build() and its two null checks.
   */
  private DaggerEditDataActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Dependencies must be assigned before the factories that read them, because each create() call
   * takes the fields' values at that moment; out of order, a factory would receive null.
   */
  private void initialize(final Builder builder) {

    this.getRetrofitBuilderProvider =
        new com_telletra_app_di_component_AppComponent_getRetrofitBuilder(
            builder.appComponent);

    this.getOkHttpClientProvider =
        new com_telletra_app_di_component_AppComponent_getOkHttpClient(builder.appComponent);

    // Wrapping in DoubleCheck limits the module's Retrofit factory to one run per component
    // instance.
    this.provideEditDataRetrofitProvider =
        DoubleCheck.provider(
            EditDataActivityModule_ProvideEditDataRetrofitFactory.create(
                builder.editDataActivityModule,
                getRetrofitBuilderProvider,
                getOkHttpClientProvider));

    // Caches the HttpApi made from the cached Retrofit, so all presenters from this component use
    // one API object.
    this.provideEditDataApiProvider =
        DoubleCheck.provider(
            EditDataActivityModule_ProvideEditDataApiFactory.create(
                builder.editDataActivityModule, provideEditDataRetrofitProvider));

    this.getContextProvider = new com_telletra_app_di_component_AppComponent_getContext(builder.appComponent);

    // The no-op members injector does no post-construction injection on the presenter; it is built
    // solely from the HttpApi and Context providers.
    this.editDataPreseneterProvider =
        EditDataPreseneter_Factory.create(
            MembersInjectors.<EditDataPreseneter>noOp(),
            provideEditDataApiProvider,
            getContextProvider);

    this.editDataActivityMembersInjector =
        EditDataActivity_MembersInjector.create(editDataPreseneterProvider);
  }

  /**
   * The members injector takes a presenter from the uncached provider each time, so two inject
   * calls produce two presenters over one HttpApi.
   */
  @Override
  public void inject(EditDataActivity activity) {
    editDataActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private EditDataActivityModule editDataActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing class, checking the module before the
     * AppComponent. Each build() returns a new component whose Retrofit and HttpApi caches are
     * separate.
     */
    public EditDataActivityComponent build() {
      if (editDataActivityModule == null) {
        throw new IllegalStateException(
            EditDataActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditDataActivityComponent(this);
    }

    /**
     * Fails fast on null via Preconditions.checkNotNull; the last value set is the one build()
     * uses.
     */
    public Builder editDataActivityModule(EditDataActivityModule editDataActivityModule) {
      this.editDataActivityModule = Preconditions.checkNotNull(editDataActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Calls AppComponent.getRetrofitBuilder() on each get() without keeping the result; the two
   * adapters below do the same for their own methods.
   */
  private static class com_telletra_app_di_component_AppComponent_getRetrofitBuilder
      implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    com_telletra_app_di_component_AppComponent_getRetrofitBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      // A null result turns into a NullPointerException with this message instead of flowing on to
      // the Retrofit factory.
      return Preconditions.checkNotNull(
          appComponent.getRetrofitBuilder(), "Cannot return null from a non-@Nullable component method");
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
          appComponent.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the Context for each new presenter, asking the AppComponent again on every get().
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
}
