/*
 * Binds the Activity passed in at construction, a Retrofit aimed at ConstantUtils.HOST, and the
 * HttpApi built from that Retrofit. The @BaseURL qualifier links the two, so
 * provideMyCollectionApi receives exactly the Retrofit this module builds and not another
 * unqualified one.
 */
package com.telletra.app.di.module;

import android.app.Activity;

import com.telletra.app.http.HttpApi;
import com.telletra.app.qualifier.BaseURL;
import com.telletra.app.scope.ActivityScope;
import com.telletra.app.util.ConstantUtils;

import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class MyCollectionActivityModule {
    private Activity activity;

    public MyCollectionActivityModule(Activity activity) {
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    Activity provideActivity() {
        return activity;
    }


    @BaseURL
    @ActivityScope
    @Provides
    Retrofit provideMyCollectionRetrofit(Retrofit.Builder builder, OkHttpClient okHttpClient) {
        // The injected builder is configured in place before build(). Retrofit rejects a HOST
        // whose path lacks a trailing slash, and the RxJava2 adapter lets HttpApi methods return
        // RxJava 2 types.
        return builder.baseUrl(ConstantUtils.HOST)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @ActivityScope
    @Provides
    HttpApi provideMyCollectionApi(@BaseURL Retrofit retrofit) {
        return retrofit.create(HttpApi.class);
    }
}
