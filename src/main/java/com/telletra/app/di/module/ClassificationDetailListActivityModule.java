/*
 * Binds the activity, builds a Retrofit tagged @ClassificationDetailListURL on ConstantUtils.HOST
 * from the injected builder and client, and turns it into an HttpApi. Each binding is
 * activity-scoped, so one component instance creates each of them at most once.
 */
package com.telletra.app.di.module;

import android.app.Activity;

import com.telletra.app.http.HttpApi;
import com.telletra.app.qualifier.ClassificationDetailListURL;
import com.telletra.app.scope.ActivityScope;
import com.telletra.app.util.ConstantUtils;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class ClassificationDetailListActivityModule {
    private Activity activity;

    /**
     * Dagger cannot instantiate this module itself, so an instance constructed with the activity
     * must be handed to the component.
     */
    public ClassificationDetailListActivityModule(Activity activity) {
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    Activity provideActivity() {
        return activity;
    }

    /**
     * The qualifier distinguishes this Retrofit from other Retrofit bindings; without it, two
     * unqualified Retrofit bindings in one graph would conflict.
     */
    @ClassificationDetailListURL
    @ActivityScope
    @Provides
    Retrofit provideClassificationDetailListRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        return builder.baseUrl(ConstantUtils.HOST)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create()) //设置数据解析器
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()) //支持RxJava
                .build();
    }

    @ActivityScope
    @Provides
    HttpApi provideClassificationDetailListApi(@ClassificationDetailListURL Retrofit retrofit) {
        return retrofit.create(HttpApi.class);
    }
}
