/*
 * Activity-scoped Dagger component whose generated code fills TiKuActivity's injected fields using
 * TiKuActivityModule and AppComponent's exported bindings.
 */
package com.telletra.app.di.component;

import com.telletra.app.di.module.TiKuActivityModule;
import com.telletra.app.scope.ActivityScope;
import com.telletra.app.view.assessment.TiKuActivity;

import dagger.Component;

@ActivityScope
@Component(
        modules = TiKuActivityModule.class,
        dependencies = AppComponent.class
)
public interface TiKuActivityComponent {
    void inject(TiKuActivity activity);
}
