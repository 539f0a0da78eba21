/*
 * Hands out an HttpApi by reading a Retrofit from its provider and passing it to
 * MessageCenterActivityModule.provideMessageCenterApi, rejecting null.
 */
package com.telletra.app.di.module;

import com.telletra.app.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MessageCenterActivityModule_ProvideMessageCenterApiFactory implements Factory<HttpApi> {
  private final MessageCenterActivityModule module;

  /**
   * Deferred until get(), so no Retrofit is resolved at construction.
   */
  private final Provider<Retrofit> retrofitProvider;

  public MessageCenterActivityModule_ProvideMessageCenterApiFactory(
      MessageCenterActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // Nothing is memoized; each call reaches the provider and module again, and a null result
    // makes Preconditions throw NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideMessageCenterApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpApi> create(
      MessageCenterActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new MessageCenterActivityModule_ProvideMessageCenterApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link MessageCenterActivityModule#provideMessageCenterApi(Retrofit)}. */
  public static HttpApi proxyProvideMessageCenterApi(
      MessageCenterActivityModule instance, Retrofit retrofit) {
    // Goes straight to the module without the null check that get() applies.
    return instance.provideMessageCenterApi(retrofit);
  }
}
