package com.telletra.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Supplies Retrofit.Builder through HttpModule.provideRetrofitBuilder and caches nothing itself;
 * the component wraps it in DoubleCheck.
 */
public final class HttpModule_ProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final HttpModule module;

  public HttpModule_ProvideRetrofitBuilderFactory(HttpModule module) {
    this.module = module;
  }

  @Override
  public Retrofit.Builder get() {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideRetrofitBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit.Builder> create(HttpModule module) {
    return new HttpModule_ProvideRetrofitBuilderFactory(module);
  }

  /** Proxies {@link HttpModule#provideRetrofitBuilder()}. */
  public static Retrofit.Builder proxyProvideRetrofitBuilder(HttpModule instance) {
    // Calls the module directly, skipping the null check.
    return instance.provideRetrofitBuilder();
  }
}
