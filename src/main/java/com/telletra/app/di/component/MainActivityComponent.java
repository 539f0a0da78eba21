/*
 * Dagger component marked ActivityScope that injects MainActivity, using MainActivityModule
 * together with its AppComponent dependency.
 */
package com.telletra.app.di.component;

import com.telletra.app.di.module.MainActivityModule;
import com.telletra.app.scope.ActivityScope;
import com.telletra.app.view.main.MainActivity;

import dagger.Component;

@ActivityScope
@Component(modules = MainActivityModule.class,dependencies = AppComponent.class)
public interface MainActivityComponent {
    void inject(MainActivity mainActivity);
}
