package com.telletra.app.di.module;

import android.content.Context;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Provides;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Application-wide HTTP bindings: one Retrofit.Builder and one OkHttpClient shared by every screen
 * component through AppComponent.
 */
@dagger.Module
public class HttpModule {

    @Singleton
    @Provides
    Retrofit.Builder provideRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    @Singleton
    @Provides
    OkHttpClient.Builder provideOkHttpBuilder() {
        return new OkHttpClient.Builder();
    }

    /**
     * Builds the client with a 10 MB response cache in the app's cache folder and fixed timeouts.
     */
    @Singleton
    @Provides
    OkHttpClient provideOkHttpClient(OkHttpClient.Builder builder, Context context) {
        File cacheFile = new File(context.getCacheDir(), "httpCache");
        Cache cache = new Cache(cacheFile, 10 * 1024 * 1024);
        return builder
                .cache(cache)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();
    }
}
