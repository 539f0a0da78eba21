/*
 * Gives one activity its own HttpApi: the constructor stores the activity, a Retrofit tagged
 * @AfterCourseQuestionURL is assembled on ConstantUtils.HOST from the injected builder and client,
 * and the API is created from it. Because of @ActivityScope, each binding is built at most once
 * per component instance.
 */
package com.telletra.app.di.module;

import android.app.Activity;

import com.telletra.app.http.HttpApi;
import com.telletra.app.qualifier.AfterCourseQuestionURL;
import com.telletra.app.scope.ActivityScope;
import com.telletra.app.util.ConstantUtils;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class AfterCourseQuestionActivityModule {
    private Activity activity;

    /**
     * There is no no-argument constructor, so the component builder must receive an instance of
     * this module carrying the activity.
     */
    public AfterCourseQuestionActivityModule(Activity activity) {
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    Activity provideActivity() {
        return activity;
    }

    /**
     * The qualifier lets this Retrofit coexist with other Retrofit bindings without a
     * duplicate-binding error.
     */
    @AfterCourseQuestionURL
    @ActivityScope
    @Provides
    Retrofit provideAfterCourseQuestionRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        return builder.baseUrl(ConstantUtils.HOST)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create()) //设置数据解析器
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()) //支持RxJava
                .build();
    }

    @Provides
    @ActivityScope
    HttpApi provideAfterCourseQuestionApi(@AfterCourseQuestionURL Retrofit retrofit) {
        return retrofit.create(HttpApi.class);
    }
}
