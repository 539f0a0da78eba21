package com.telletra.app.di.module;

import com.telletra.app.http.HttpApi;
import com.telletra.app.scope.ActivityScope;
import com.telletra.app.util.ConstantUtils;

import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Bindings for the study tab: a Retrofit on ConstantUtils.HOST and the HttpApi built on it. It
 * holds no state, so its component creates one itself when none is given.
 */
@dagger.Module
public class StudyFragmentModule {

    @ActivityScope
    @Provides
    Retrofit provideStudyFragmentRetrofit(Retrofit.Builder builder, OkHttpClient okHttpClient) {
        return builder
                .baseUrl(ConstantUtils.HOST)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @ActivityScope
    @Provides
    HttpApi provideStudyFragmentApi(Retrofit retrofit) {
        return retrofit.create(HttpApi.class);
    }
}
