/*
 * Root singleton component built from ApplicationModule and HttpModule; its three provision
 * methods are the only bindings that dependent activity and fragment components can read from it.
 */
package com.telletra.app.di.component;

import android.content.Context;

import com.telletra.app.di.module.ApplicationModule;
import com.telletra.app.di.module.HttpModule;

import dagger.Component;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@Singleton
@Component(modules = {ApplicationModule.class, HttpModule.class})
public interface AppComponent {

    //使子component可以获取到
    Context getContext();

    //获取retrofit实例 使子component可以获取到
    Retrofit.Builder getRetrofitBuilder();

    //获取OkHttpClient实例 使子component可以获取到
    OkHttpClient getOkHttpClient();

}
