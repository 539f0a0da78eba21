package com.telletra.app.di.module;

import android.content.Context;

import javax.inject.Singleton;

import dagger.Provides;

/**
 * Application-wide binding of the Context handed in at start-up (the Application itself).
 */
@dagger.Module
public class ApplicationModule {
    private Context context;

    public ApplicationModule(Context context) {
        this.context = context;
    }

    @Singleton
    @Provides
    Context provideContext() {
        return context;
    }
}
