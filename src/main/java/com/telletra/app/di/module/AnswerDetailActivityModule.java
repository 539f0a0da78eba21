/*
 * Provides the activity, a Retrofit tagged @AnswerDetailURL and built on ConstantUtils.HOST with
 * the injected builder and client, and an HttpApi created from that Retrofit. All three carry
 * @ActivityScope, so within one component instance each binding is produced at most once.
 */
package com.telletra.app.di.module;

import android.app.Activity;

import com.telletra.app.http.HttpApi;
import com.telletra.app.qualifier.AnswerDetailURL;
import com.telletra.app.scope.ActivityScope;
import com.telletra.app.util.ConstantUtils;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class AnswerDetailActivityModule {
    private Activity activity;

    /**
     * Without a no-argument constructor Dagger cannot create this module, so the activity-holding
     * instance must be supplied.
     */
    public AnswerDetailActivityModule(Activity activity) {
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    Activity provideActivity() {
        return activity;
    }

    /**
     * The qualifier separates this Retrofit from other Retrofit bindings in the graph.
     */
    @AnswerDetailURL
    @ActivityScope
    @Provides
    Retrofit provideAnswerDetailRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        return builder.baseUrl(ConstantUtils.HOST)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create()) //设置数据解析器
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()) //支持RxJava
                .build();
    }

    @ActivityScope
    @Provides
    HttpApi provideAnswerDetailApi(@AnswerDetailURL Retrofit retrofit) {
        return retrofit.create(HttpApi.class);
    }
}
