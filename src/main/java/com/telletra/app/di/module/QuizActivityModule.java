/*
 * Supplies the Activity passed in, a @QuizURL Retrofit pointed at ConstantUtils.HOST with Gson and
 * RxJava2 support, and the HttpApi that Retrofit creates, all in ActivityScope.
 */
package com.telletra.app.di.module;

import android.app.Activity;

import com.telletra.app.http.HttpApi;
import com.telletra.app.qualifier.QuizURL;
import com.telletra.app.scope.ActivityScope;
import com.telletra.app.util.ConstantUtils;

import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class QuizActivityModule {
    /**
     * Returned unchanged by provideActivity.
     */
    private Activity activity;

    public QuizActivityModule(Activity activity) {
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    Activity provideActivity() {
        return activity;
    }


    @QuizURL
    @ActivityScope
    @Provides
    Retrofit provideQuizRetrofit(Retrofit.Builder builder, OkHttpClient okHttpClient) {
        return builder.baseUrl(ConstantUtils.HOST)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @ActivityScope
    @Provides
    HttpApi provideQuizApi(@QuizURL Retrofit retrofit) {
        return retrofit.create(HttpApi.class);
    }
}
