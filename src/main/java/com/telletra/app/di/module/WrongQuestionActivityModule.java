/*
 * Supplies three activity-scoped bindings for the wrong-question detail screen: the constructor's
 * Activity, a Retrofit on ConstantUtils.HOST, and an HttpApi created from the component's Retrofit
 * binding, letting the screen's requests flow from HttpApi through Retrofit to the OkHttpClient.
 */
package com.telletra.app.di.module;

import android.app.Activity;

import com.telletra.app.http.HttpApi;
import com.telletra.app.scope.ActivityScope;
import com.telletra.app.util.ConstantUtils;

import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Bindings for the wrong-question detail screen. The Activity passed in is held for the module's
 * lifetime.
 */
@dagger.Module
public class WrongQuestionActivityModule {
    private Activity activity;

    public WrongQuestionActivityModule(Activity activity) {
        this.activity = activity;
    }

    /**
     * Under the scope each component hands out this one Activity.
     */
    @ActivityScope
    @Provides
    Activity provideActivity() {
        return activity;
    }

    @ActivityScope
    @Provides
    Retrofit provideWrongQuestionRetrofit(Retrofit.Builder builder, OkHttpClient okHttpClient) {
        // The injected builder is configured in place and built with Gson conversion and the
        // RxJava2 call adapter.
        return builder
                .baseUrl(ConstantUtils.HOST)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @ActivityScope
    @Provides
    HttpApi provideWrongQuestionApi(Retrofit retrofit) {
        // Retrofit returns a proxy that turns HttpApi's annotated methods into requests.
        return retrofit.create(HttpApi.class);
    }
}
