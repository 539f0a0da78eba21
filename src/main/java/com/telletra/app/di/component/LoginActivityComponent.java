/*
 * Dagger component marked ActivityScope that injects LoginActivity from LoginActivityModule and
 * the bindings AppComponent exposes.
 */
package com.telletra.app.di.component;

import com.telletra.app.di.module.LoginActivityModule;
import com.telletra.app.scope.ActivityScope;
import com.telletra.app.view.login.LoginActivity;

import dagger.Component;

@ActivityScope
@Component(modules = LoginActivityModule.class,dependencies = AppComponent.class)
public interface LoginActivityComponent {

    void inject(LoginActivity loginActivity);

}
