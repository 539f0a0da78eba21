/*
 * Binds the hosting activity and builds an HttpApi for it: a Retrofit based on ConstantUtils.HOST,
 * from the injected builder and OkHttpClient, is tagged @AnswerURL, and the API is created from
 * it. Each binding is activity-scoped, so it is created at most once per component.
 */
package com.telletra.app.di.module;

import android.app.Activity;

import com.telletra.app.http.HttpApi;
import com.telletra.app.qualifier.AnswerURL;
import com.telletra.app.scope.ActivityScope;
import com.telletra.app.util.ConstantUtils;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class AnswerActivityModule {
    private Activity activity;

    /**
     * The module holds state, so callers must construct it with the activity and pass it to the
     * component.
     */
    public AnswerActivityModule(Activity activity) {
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    Activity provideActivity() {
        return activity;
    }

    /**
     * Tagged so that HttpApi below picks this Retrofit rather than any other.
     */
    @AnswerURL
    @ActivityScope
    @Provides
    Retrofit provideAnswerRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        return builder.baseUrl(ConstantUtils.HOST)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create()) //设置数据解析器
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()) //支持RxJava
                .build();
    }

    @ActivityScope
    @Provides
    HttpApi provideAnswerApi(@AnswerURL Retrofit retrofit) {
        return retrofit.create(HttpApi.class);
    }
}
