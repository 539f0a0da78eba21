/*
 * Wires the ModifyPassword activity: it returns the Activity given to its constructor, builds an
 * @ActivityScope Retrofit tagged @ModifyPasswordURL on ConstantUtils.HOST, and turns that Retrofit
 * into an HttpApi.
 */
package com.telletra.app.di.module;

import android.app.Activity;

import com.telletra.app.http.HttpApi;
import com.telletra.app.qualifier.ModifyPasswordURL;
import com.telletra.app.scope.ActivityScope;
import com.telletra.app.util.ConstantUtils;

import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class ModifyPasswordActivityModule {
    private Activity activity;

    public ModifyPasswordActivityModule(Activity activity) {
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    Activity provideActivity() {
        return activity;
    }

    @ActivityScope
    @ModifyPasswordURL
    @Provides
    Retrofit provideModifyPasswordRetrofit(Retrofit.Builder builder, OkHttpClient okHttpClient) {
        return builder
                .baseUrl(ConstantUtils.HOST)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @ActivityScope
    @Provides
    HttpApi provideModifyPasswordApi(@ModifyPasswordURL Retrofit retrofit) {
        // The qualifier ties this parameter to provideModifyPasswordRetrofit; create() returns a
        // proxy that routes HttpApi calls through that Retrofit.
        return retrofit.create(HttpApi.class);
    }
}
