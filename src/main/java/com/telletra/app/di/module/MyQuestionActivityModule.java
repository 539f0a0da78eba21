/*
 * Supplies, under ActivityScope, the Activity given to its constructor, a Retrofit qualified
 * @MyQuestionURL, and an HttpApi created from that Retrofit. Because provideMyQuestionApi asks for
 * a @MyQuestionURL Retrofit, it receives the instance built in provideMyQuestionRetrofit.
 */
package com.telletra.app.di.module;

import android.app.Activity;

import com.telletra.app.http.HttpApi;
import com.telletra.app.qualifier.MyQuestionURL;
import com.telletra.app.scope.ActivityScope;
import com.telletra.app.util.ConstantUtils;

import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class MyQuestionActivityModule {
    private Activity activity;

    public MyQuestionActivityModule(Activity activity) {
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    Activity provideActivity() {
        return activity;
    }


    @MyQuestionURL
    @ActivityScope
    @Provides
    Retrofit provideMyQuestionRetrofit(Retrofit.Builder builder, OkHttpClient okHttpClient) {
        // Converter and call adapter are added before build(), so HttpApi responses are parsed
        // from JSON through Gson and may be returned as RxJava 2 types.
        return builder.baseUrl(ConstantUtils.HOST)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @ActivityScope
    @Provides
    HttpApi provideMyQuestionApi(@MyQuestionURL Retrofit retrofit) {
        return retrofit.create(HttpApi.class);
    }
}
