/*
 * Produces an OkHttpClient by pulling an OkHttpClient.Builder and a Context from their providers
 * and passing both to HttpModule.provideOkHttpClient, throwing if the module returns null. Both
 * providers are read only when get() runs, so constructing the factory resolves nothing.
 */
package com.telletra.app.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HttpModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final HttpModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  private final Provider<Context> contextProvider;

  public HttpModule_ProvideOkHttpClientFactory(
      HttpModule module,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates arguments left to right, so the builder is fetched before the Context; each
    // call repeats both fetches and the module call.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(builderProvider.get(), contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      HttpModule module,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<Context> contextProvider) {
    return new HttpModule_ProvideOkHttpClientFactory(module, builderProvider, contextProvider);
  }

  /** Proxies {@link HttpModule#provideOkHttpClient(OkHttpClient.Builder, Context)}. */
  public static OkHttpClient proxyProvideOkHttpClient(
      HttpModule instance, OkHttpClient.Builder builder, Context context) {
    // Calls the module straight, without the null check that get() applies.
    return instance.provideOkHttpClient(builder, context);
  }
}
