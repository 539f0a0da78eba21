/*
 * Binds three things for the FeedBack activity graph: the Activity passed in, an activity-scoped
 * Retrofit built on ConstantUtils.HOST and tagged @FeedBackURL, and an HttpApi made from that
 * tagged Retrofit. Data flows from the builder and OkHttpClient to the Retrofit, then to the
 * HttpApi.
 */
package com.telletra.app.di.module;

import android.app.Activity;

import com.telletra.app.http.HttpApi;
import com.telletra.app.qualifier.FeedBackURL;
import com.telletra.app.scope.ActivityScope;
import com.telletra.app.util.ConstantUtils;

import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class FeedBackActivityModule {
    private Activity activity;

    public FeedBackActivityModule(Activity activity) {
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    Activity provideActivity() {
        return activity;
    }

    @ActivityScope
    @FeedBackURL
    @Provides
    Retrofit provideFeedBackRetrofit(Retrofit.Builder builder, OkHttpClient okHttpClient) {
        // Gson converts bodies and the RxJava2 adapter lets HttpApi methods return RxJava 2 types;
        // the qualifier keeps this Retrofit apart from any unqualified one.
        return builder
                .baseUrl(ConstantUtils.HOST)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @ActivityScope
    @Provides
    HttpApi provideFeedBackApi(@FeedBackURL Retrofit retrofit) {
        return retrofit.create(HttpApi.class);
    }
}
