/*
 * Binds, under ActivityScope, the Activity given to the constructor, a Retrofit qualified
 * @TiKuURL, and the HttpApi created from that Retrofit. Using the same qualifier on both sides
 * makes provideTiKuApi receive this module's Retrofit.
 */
package com.telletra.app.di.module;

import android.app.Activity;

import com.telletra.app.http.HttpApi;
import com.telletra.app.qualifier.TiKuURL;
import com.telletra.app.scope.ActivityScope;
import com.telletra.app.util.ConstantUtils;

import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class TiKuActivityModule {
    private Activity activity;

    public TiKuActivityModule(Activity activity) {
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    Activity provideActivity() {
        return activity;
    }


    @TiKuURL
    @ActivityScope
    @Provides
    Retrofit provideTiKuRetrofit(Retrofit.Builder builder, OkHttpClient okHttpClient) {
        // Sets the base URL to ConstantUtils.HOST, whose path Retrofit requires to end in '/',
        // then the client, Gson converter and RxJava2 call adapter before build().
        return builder.baseUrl(ConstantUtils.HOST)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @ActivityScope
    @Provides
    HttpApi provideTiKuApi(@TiKuURL Retrofit retrofit) {
        return retrofit.create(HttpApi.class);
    }
}
