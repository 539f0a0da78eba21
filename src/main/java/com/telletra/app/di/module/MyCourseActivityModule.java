/*
 * Holds one Activity and provides it, plus a Retrofit qualified with @MyCourseURL and an HttpApi
 * created from that Retrofit, all under ActivityScope. The qualifier on both the Retrofit method
 * and the HttpApi parameter routes this particular Retrofit into provideMyCourseApi.
 */
package com.telletra.app.di.module;

import android.app.Activity;

import com.telletra.app.http.HttpApi;
import com.telletra.app.qualifier.MyCourseURL;
import com.telletra.app.scope.ActivityScope;
import com.telletra.app.util.ConstantUtils;

import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class MyCourseActivityModule {
    private Activity activity;

    public MyCourseActivityModule(Activity activity) {
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    Activity provideActivity() {
        return activity;
    }


    @MyCourseURL
    @ActivityScope
    @Provides
    Retrofit provideMyCourseRetrofit(Retrofit.Builder builder, OkHttpClient okHttpClient) {
        // Base URL, HTTP client, Gson converter and RxJava2 call adapter are set on the injected
        // builder before build().
        return builder.baseUrl(ConstantUtils.HOST)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @ActivityScope
    @Provides
    HttpApi provideMyCourseApi(@MyCourseURL Retrofit retrofit) {
        return retrofit.create(HttpApi.class);
    }
}
