/*
 * Supplies the activity, a Retrofit tagged @ClassroomTestURL built on ConstantUtils.HOST from the
 * injected builder and OkHttpClient, and an HttpApi created from that Retrofit. Because of
 * @ActivityScope, one component instance builds each binding at most once.
 */
package com.telletra.app.di.module;

import android.app.Activity;

import com.telletra.app.http.HttpApi;
import com.telletra.app.qualifier.ClassroomTestURL;
import com.telletra.app.scope.ActivityScope;
import com.telletra.app.util.ConstantUtils;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class ClassroomTestActivityModule {
    private Activity activity;

    /**
     * There is no no-argument constructor, so the component must receive an instance of this
     * module built with the activity.
     */
    public ClassroomTestActivityModule(Activity activity) {
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    Activity provideActivity() {
        return activity;
    }

    /**
     * Tagged so that HttpApi below selects this Retrofit over any other Retrofit binding.
     */
    @ClassroomTestURL
    @ActivityScope
    @Provides
    Retrofit provideClassroomTestRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        return builder.baseUrl(ConstantUtils.HOST)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create()) //设置数据解析器
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()) //支持RxJava
                .build();
    }

    @ActivityScope
    @Provides
    HttpApi provideClassroomTestApi(@ClassroomTestURL Retrofit retrofit) {
        return retrofit.create(HttpApi.class);
    }
}
