package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.http.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds MessageCenterPreseneter from its @Inject constructor (HttpApi, Context) and caches
 * nothing itself.
 */
public final class MessageCenterPreseneter_Factory implements Factory<MessageCenterPreseneter> {
  private final MembersInjector<MessageCenterPreseneter> messageCenterPreseneterMembersInjector;

  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public MessageCenterPreseneter_Factory(
      MembersInjector<MessageCenterPreseneter> messageCenterPreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.messageCenterPreseneterMembersInjector = messageCenterPreseneterMembersInjector;
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MessageCenterPreseneter get() {
    // Every call builds a new presenter from fresh provider values, then hands it to the members
    // injector (noOp in every component, so nothing is set after construction).
    MessageCenterPreseneter instance =
        new MessageCenterPreseneter(httpApiProvider.get(), contextProvider.get());
    messageCenterPreseneterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MessageCenterPreseneter> create(
      MembersInjector<MessageCenterPreseneter> messageCenterPreseneterMembersInjector,
      Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    return new MessageCenterPreseneter_Factory(
        messageCenterPreseneterMembersInjector, httpApiProvider, contextProvider);
  }
}
