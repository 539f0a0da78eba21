/*
 * Activity-scoped Dagger component that resolves RegistActivity's injected fields from
 * RegistActivityModule and the bindings AppComponent makes available.
 */
package com.telletra.app.di.component;

import com.telletra.app.di.module.RegistActivityModule;
import com.telletra.app.scope.ActivityScope;
import com.telletra.app.view.login.RegistActivity;

import dagger.Component;

@ActivityScope
@Component(
        modules = RegistActivityModule.class,
        dependencies = AppComponent.class
)
public interface RegistActivityComponent {
    void inject(RegistActivity registActivity);
}
