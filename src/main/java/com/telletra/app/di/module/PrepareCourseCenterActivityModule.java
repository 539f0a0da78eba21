/*
 * Provides the construction-time Activity, a Retrofit tagged @PrepareCourseCenterURL, and an
 * HttpApi created from that Retrofit, each bound in ActivityScope. The matching qualifier on the
 * Retrofit method and on the HttpApi parameter selects this Retrofit; dropping it from the
 * parameter would make the HttpApi method request an unqualified Retrofit instead.
 */
package com.telletra.app.di.module;

import android.app.Activity;

import com.telletra.app.http.HttpApi;
import com.telletra.app.qualifier.PrepareCourseCenterURL;
import com.telletra.app.scope.ActivityScope;
import com.telletra.app.util.ConstantUtils;

import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class PrepareCourseCenterActivityModule {
    private Activity activity;

    public PrepareCourseCenterActivityModule(Activity activity) {
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    Activity provideActivity() {
        return activity;
    }


    @PrepareCourseCenterURL
    @ActivityScope
    @Provides
    Retrofit providePrepareCourseCenterRetrofit(Retrofit.Builder builder, OkHttpClient okHttpClient) {
        // Each builder call changes the injected builder and returns it, then build() turns it
        // into the Retrofit bound under this qualifier.
        return builder.baseUrl(ConstantUtils.HOST)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @ActivityScope
    @Provides
    HttpApi providePrepareCourseCenterApi(@PrepareCourseCenterURL Retrofit retrofit) {
        return retrofit.create(HttpApi.class);
    }
}
