/*
 * Binds the Activity, a Retrofit and an HttpApi for the HonorRoll activity. The Retrofit is built
 * on ConstantUtils.HOST from the injected Retrofit.Builder and OkHttpClient and tagged
 * @HonorRollURL, and provideHonorRollApi asks for it by the same tag.
 */
package com.telletra.app.di.module;

import android.app.Activity;

import com.telletra.app.http.HttpApi;
import com.telletra.app.qualifier.HonorRollURL;
import com.telletra.app.scope.ActivityScope;
import com.telletra.app.util.ConstantUtils;

import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class HonorRollActivityModule {
    private Activity activity;

    public HonorRollActivityModule(Activity activity) {
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    Activity provideActivity() {
        return activity;
    }

    @ActivityScope
    @HonorRollURL
    @Provides
    Retrofit provideHonorRollRetrofit(Retrofit.Builder builder, OkHttpClient okHttpClient) {
        return builder
                .baseUrl(ConstantUtils.HOST)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @ActivityScope
    @Provides
    HttpApi provideHonorRollApi(@HonorRollURL Retrofit retrofit) {
        // create() checks that HttpApi is an interface and returns a proxy that turns its
        // annotated methods into calls through the @HonorRollURL Retrofit.
        return retrofit.create(HttpApi.class);
    }
}
