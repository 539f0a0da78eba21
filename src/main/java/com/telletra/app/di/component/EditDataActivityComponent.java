/*
 * Dagger component marked ActivityScope that injects EditDataActivity, using
 * EditDataActivityModule and the bindings exposed by AppComponent, which it depends on.
 */
package com.telletra.app.di.component;

import com.telletra.app.di.module.EditDataActivityModule;
import com.telletra.app.scope.ActivityScope;
import com.telletra.app.view.mine.EditDataActivity;

import dagger.Component;

@ActivityScope
@Component(modules = EditDataActivityModule.class,dependencies = AppComponent.class)
public interface EditDataActivityComponent {
    void inject(EditDataActivity editDataActivity);
}
