/*
 * Holds the application-wide providers that the screen components read through getContext(),
 * getRetrofitBuilder() and getOkHttpClient(). ApplicationModule supplies the Context, and
 * HttpModule supplies the Retrofit.Builder, an OkHttpClient.Builder, and the OkHttpClient built
 * from that builder and the Context. All four providers are memoized, so every call on one
 * AppComponent returns the same instances, shared by all components that depend on it.
 */
package com.telletra.app.di.component;

import android.content.Context;

import com.telletra.app.di.module.ApplicationModule;
import com.telletra.app.di.module.ApplicationModule_ProvideContextFactory;
import com.telletra.app.di.module.HttpModule;
import com.telletra.app.di.module.HttpModule_ProvideOkHttpBuilderFactory;
import com.telletra.app.di.module.HttpModule_ProvideOkHttpClientFactory;
import com.telletra.app.di.module.HttpModule_ProvideRetrofitBuilderFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  /**
   * Read only as an input to the OkHttpClient provider, since no getter exposes it.
   */
  private Provider<OkHttpClient.Builder> provideOkHttpBuilderProvider;

  private Provider<Context> provideContextProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Memoized, so the OkHttpClient factory and every getContext() caller receive the same
    // Context.
    this.provideContextProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideContextFactory.create(builder.applicationModule));

    // One cached builder instance, so every screen component gets this same object from
    // getRetrofitBuilder().
    this.provideRetrofitBuilderProvider =
        DoubleCheck.provider(HttpModule_ProvideRetrofitBuilderFactory.create(builder.httpModule));

    this.provideOkHttpBuilderProvider =
        DoubleCheck.provider(HttpModule_ProvideOkHttpBuilderFactory.create(builder.httpModule));

    // Must come after the OkHttp builder and Context providers, because create() captures their
    // current field values. It is built once, on the first getOkHttpClient() call.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            HttpModule_ProvideOkHttpClientFactory.create(
                builder.httpModule, provideOkHttpBuilderProvider, provideContextProvider));
  }

  @Override
  public Context getContext() {
    return provideContextProvider.get();
  }
  @Override
  public Retrofit.Builder getRetrofitBuilder() {
    // Returns the same instance on every call, including calls from different screen components.
    return provideRetrofitBuilderProvider.get();
  }
  @Override
  public OkHttpClient getOkHttpClient() {
    return provideOkHttpClientProvider.get();
  }

  /**
   * ApplicationModule is required, and build() throws IllegalStateException without it. HttpModule
   * is optional and defaults to a new HttpModule(), and both setters reject null with
   * NullPointerException.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private HttpModule httpModule;

    private Builder() {}

    public AppComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(
                ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder httpModule(HttpModule httpModule) {
      this.httpModule = Preconditions.checkNotNull(httpModule);
      return this;
    }
  }
}
