/*
 * Dagger component marked ActivityScope that injects ForgetPasswordActivity, taking bindings from
 * ForgetPasswordActivityModule and from the AppComponent it requires.
 */
package com.telletra.app.di.component;

import com.telletra.app.di.module.ForgetPasswordActivityModule;
import com.telletra.app.scope.ActivityScope;
import com.telletra.app.view.login.ForgetPasswordActivity;

import dagger.Component;

@ActivityScope
@Component(modules = ForgetPasswordActivityModule.class,dependencies = AppComponent.class)
public interface ForgetPasswordActivityComponent {
    void inject(ForgetPasswordActivity forgetPasswordActivity);
}
