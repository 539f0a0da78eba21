/*
 * Supplies the Main activity's graph: its Activity, an RxPermissions built on that Activity, a
 * Retrofit on ConstantUtils.HOST tagged @UpdateURL, and an HttpApi created from the tagged
 * Retrofit. Each binding is @ActivityScope, so there is one instance per scoped component.
 */
package com.telletra.app.di.module;

import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.telletra.app.http.HttpApi;
import com.telletra.app.qualifier.UpdateURL;
import com.telletra.app.scope.ActivityScope;
import com.telletra.app.util.ConstantUtils;

import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class MainActivityModule {
    private Activity activity;

    public MainActivityModule(Activity activity) {
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    Activity provideActivity() {
        return activity;
    }

    @ActivityScope
    @Provides
    RxPermissions provideRxPermissions(Activity activity) {
        // The activity parameter comes from the Activity binding, which this module supplies
        // through provideActivity, not from the field.
        return new RxPermissions(activity);
    }

    @ActivityScope
    @UpdateURL
    @Provides
    Retrofit provideUpdateRetrofit(Retrofit.Builder builder, OkHttpClient okHttpClient) {
        return builder
                .baseUrl(ConstantUtils.HOST)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @ActivityScope
    @Provides
    HttpApi provideUpdateApi(@UpdateURL Retrofit retrofit) {
        // Requires the @UpdateURL Retrofit; create() returns a proxy implementing HttpApi.
        return retrofit.create(HttpApi.class);
    }
}
