/*
 * Provides, all in ActivityScope, the Activity passed to the constructor, a Retrofit qualified
 * @WrongClassificationURL and an HttpApi created from it. provideWrongClassificationApi asks for
 * the qualified Retrofit, so it gets the one built here rather than any other Retrofit binding.
 */
package com.telletra.app.di.module;

import android.app.Activity;

import com.telletra.app.http.HttpApi;
import com.telletra.app.qualifier.WrongClassificationURL;
import com.telletra.app.scope.ActivityScope;
import com.telletra.app.util.ConstantUtils;

import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class WrongClassificationActivityModule {
    private Activity activity;

    public WrongClassificationActivityModule(Activity activity) {
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    Activity provideActivity() {
        return activity;
    }


    @WrongClassificationURL
    @ActivityScope
    @Provides
    Retrofit provideWrongClassificationRetrofit(Retrofit.Builder builder, OkHttpClient okHttpClient) {
        // The injected builder receives base URL, client, Gson converter and RxJava2 adapter in
        // turn, then build() produces the Retrofit; Retrofit throws if ConstantUtils.HOST is not a
        // valid URL whose path ends in '/'.
        return builder.baseUrl(ConstantUtils.HOST)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @ActivityScope
    @Provides
    HttpApi provideWrongClassificationApi(@WrongClassificationURL Retrofit retrofit) {
        return retrofit.create(HttpApi.class);
    }
}
