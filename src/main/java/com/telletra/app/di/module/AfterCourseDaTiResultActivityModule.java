/*
 * Supplies per-activity network bindings: the activity given to the constructor, a Retrofit built
 * on ConstantUtils.HOST from the injected builder and OkHttpClient, and an HttpApi created from
 * that Retrofit. Because of @ActivityScope, each binding is built at most once per component
 * instance.
 */
package com.telletra.app.di.module;

import android.app.Activity;

import com.telletra.app.http.HttpApi;
import com.telletra.app.qualifier.AfterCourseDaTiResultURL;
import com.telletra.app.scope.ActivityScope;
import com.telletra.app.util.ConstantUtils;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class AfterCourseDaTiResultActivityModule {
    private Activity activity;

    /**
     * Dagger cannot construct this module itself because it has no no-argument constructor, so an
     * instance holding the activity must be handed to the component.
     */
    public AfterCourseDaTiResultActivityModule(Activity activity) {
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    Activity provideActivity() {
        return activity;
    }

    /**
     * The qualifier keeps this Retrofit apart from other Retrofit bindings in the graph.
     */
    @AfterCourseDaTiResultURL
    @ActivityScope
    @Provides
    Retrofit provideAfterCourseDaTiResultRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        return builder.baseUrl(ConstantUtils.HOST)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create()) //设置数据解析器
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()) //支持RxJava
                .build();
    }

    @ActivityScope
    @Provides
    HttpApi provideAfterCourseDaTiResultApi(@AfterCourseDaTiResultURL Retrofit retrofit) {
        return retrofit.create(HttpApi.class);
    }
}
