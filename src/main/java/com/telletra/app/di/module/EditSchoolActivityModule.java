/*
 * Binds the Activity, a Retrofit and an HttpApi for the EditSchool activity's component, each
 * under @ActivityScope. Unlike the other modules here, neither provideEditSchoolRetrofit nor
 * provideEditSchoolApi uses a qualifier, so the plain Retrofit type is the key that links the two.
 */
package com.telletra.app.di.module;

import android.app.Activity;

import com.telletra.app.http.HttpApi;
import com.telletra.app.scope.ActivityScope;
import com.telletra.app.util.ConstantUtils;

import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class EditSchoolActivityModule {

    private Activity activity;

    public EditSchoolActivityModule(Activity activity) {
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    Activity provideActivity(){
        return activity;
    }

    @ActivityScope
    @Provides
    Retrofit provideEditSchoolRetrofit(Retrofit.Builder builder, OkHttpClient client){
        return builder
                .baseUrl(ConstantUtils.HOST)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @ActivityScope
    @Provides
    HttpApi provideEditSchoolApi(Retrofit retrofit){
        return retrofit.create(HttpApi.class);
    }

}
