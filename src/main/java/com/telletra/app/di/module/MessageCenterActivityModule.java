/*
 * Binds the MessageCenter activity's Activity, a Retrofit on ConstantUtils.HOST tagged
 * @MessageCenterURL and built from the injected builder and OkHttpClient, and an HttpApi created
 * from that tagged Retrofit. All three are @ActivityScope, one instance per scoped component.
 */
package com.telletra.app.di.module;

import android.app.Activity;

import com.telletra.app.http.HttpApi;
import com.telletra.app.qualifier.MessageCenterURL;
import com.telletra.app.scope.ActivityScope;
import com.telletra.app.util.ConstantUtils;

import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class MessageCenterActivityModule {
    private Activity activity;

    public MessageCenterActivityModule(Activity activity) {
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    Activity provideActivity() {
        return activity;
    }

    @ActivityScope
    @MessageCenterURL
    @Provides
    Retrofit provideMessageCenterRetrofit(Retrofit.Builder builder, OkHttpClient okHttpClient) {
        // Gson handles request and response bodies and the RxJava2 adapter allows RxJava 2 return
        // types; build() fails if no base URL is set, which HOST provides.
        return builder
                .baseUrl(ConstantUtils.HOST)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @ActivityScope
    @Provides
    HttpApi provideMessageCenterApi(@MessageCenterURL Retrofit retrofit) {
        return retrofit.create(HttpApi.class);
    }
}
