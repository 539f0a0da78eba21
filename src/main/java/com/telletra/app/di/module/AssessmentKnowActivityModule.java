/*
 * Supplies one activity's bindings: the constructor's activity, a Retrofit tagged
 * @AssessmentKnowURL built on ConstantUtils.HOST from the injected builder and OkHttpClient, and
 * an HttpApi created from it. Because of @ActivityScope, each binding is built at most once per
 * component instance.
 */
package com.telletra.app.di.module;

import android.app.Activity;

import com.telletra.app.http.HttpApi;
import com.telletra.app.qualifier.AssessmentKnowURL;
import com.telletra.app.scope.ActivityScope;
import com.telletra.app.util.ConstantUtils;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class AssessmentKnowActivityModule {
    private Activity activity;

    /**
     * The module has no no-argument constructor, so an instance holding the activity must be
     * passed to the component.
     */
    public AssessmentKnowActivityModule(Activity activity) {
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    Activity provideActivity() {
        return activity;
    }

    /**
     * Tagged so that this Retrofit does not collide with other Retrofit bindings.
     */
    @AssessmentKnowURL
    @ActivityScope
    @Provides
    Retrofit provideAssessmentKnowRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        return builder.baseUrl(ConstantUtils.HOST)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create()) //设置数据解析器
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()) //支持RxJava
                .build();
    }

    @ActivityScope
    @Provides
    HttpApi provideAssessmentKnowApi(@AssessmentKnowURL Retrofit retrofit) {
        return retrofit.create(HttpApi.class);
    }
}
