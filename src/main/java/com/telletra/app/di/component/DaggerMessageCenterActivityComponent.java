package com.telletra.app.di.component;

import android.content.Context;

import com.telletra.app.di.module.MessageCenterActivityModule;
import com.telletra.app.di.module.MessageCenterActivityModule_ProvideMessageCenterApiFactory;
import com.telletra.app.di.module.MessageCenterActivityModule_ProvideMessageCenterRetrofitFactory;
import com.telletra.app.http.HttpApi;
import com.telletra.app.presenter.MessageCenterPreseneter;
import com.telletra.app.presenter.MessageCenterPreseneter_Factory;
import com.telletra.app.view.answer_question.MessageCenterActivity;
import com.telletra.app.view.answer_question.MessageCenterActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerMessageCenterActivityComponent implements MessageCenterActivityComponent {
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit> provideMessageCenterRetrofitProvider;

  private Provider<HttpApi> provideMessageCenterApiProvider;

  private Provider<Context> getContextProvider;

  private Provider<MessageCenterPreseneter> messageCenterPreseneterProvider;

  private MembersInjector<MessageCenterActivity> messageCenterActivityMembersInjector;

  private DaggerMessageCenterActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows dependencies: the adapters come first, then the Retrofit that uses
   * them, then the HttpApi that uses the Retrofit, then the presenter and the injector. Each
   * create captures the field's value at that moment, so a reordered line would capture null. The
   * builder's two fields are read here only.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getRetrofitBuilderProvider =
        new com_telletra_app_di_component_AppComponent_getRetrofitBuilder(builder.appComponent);
    this.getOkHttpClientProvider =
        new com_telletra_app_di_component_AppComponent_getOkHttpClient(builder.appComponent);
    // DoubleCheck holds the first Retrofit from the module factory, so the message-center Retrofit
    // is built at most once per component.
    this.provideMessageCenterRetrofitProvider =
        DoubleCheck.provider(
            MessageCenterActivityModule_ProvideMessageCenterRetrofitFactory.create(
                builder.messageCenterActivityModule,
                getRetrofitBuilderProvider,
                getOkHttpClientProvider));
    this.provideMessageCenterApiProvider =
        DoubleCheck.provider(
            MessageCenterActivityModule_ProvideMessageCenterApiFactory.create(
                builder.messageCenterActivityModule, provideMessageCenterRetrofitProvider));
    this.getContextProvider =
        new com_telletra_app_di_component_AppComponent_getContext(builder.appComponent);
    // Left uncached, unlike the Retrofit and api providers above. The noOp members injector
    // injects no fields into the presenter, which gets only the api and Context providers through
    // the factory.
    this.messageCenterPreseneterProvider =
        MessageCenterPreseneter_Factory.create(
            MembersInjectors.<MessageCenterPreseneter>noOp(),
            provideMessageCenterApiProvider,
            getContextProvider);
    this.messageCenterActivityMembersInjector =
        MessageCenterActivity_MembersInjector.create(messageCenterPreseneterProvider);
  }

  /**
   * Delegates to the members injector built from the presenter provider. It may be called for more
   * than one activity, and no presenter is shared through a cache in this component.
   */
  @Override
  public void inject(MessageCenterActivity msgAct) {
    messageCenterActivityMembersInjector.injectMembers(msgAct);
  }

  public static final class Builder {
    private MessageCenterActivityModule messageCenterActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Rejects a missing module or AppComponent with IllegalStateException, checking the module
     * first, so only one missing input is reported per call.
     */
    public MessageCenterActivityComponent build() {
      if (messageCenterActivityModule == null) {
        throw new IllegalStateException(
            MessageCenterActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageCenterActivityComponent(this);
    }

    /**
     * A null argument throws NullPointerException immediately through checkNotNull. Otherwise the
     * value replaces any earlier one and the same Builder is returned for chaining.
     */
    public Builder messageCenterActivityModule(
        MessageCenterActivityModule messageCenterActivityModule) {
      this.messageCenterActivityModule =
          Preconditions.checkNotNull(messageCenterActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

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

  /**
   * Provides AppComponent's OkHttpClient to the Retrofit factory by calling the getter on each get
   * and storing nothing. A null result becomes a NullPointerException with the message below.
   */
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
