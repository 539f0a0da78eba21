/*
 * Activity-scoped Dagger component that injects a WrongListActivity, combining
 * WrongListActivityModule with the bindings that the AppComponent dependency exposes to it.
 */
package com.telletra.app.di.component;

import com.telletra.app.di.module.WrongListActivityModule;
import com.telletra.app.scope.ActivityScope;
import com.telletra.app.view.wrong_question.WrongListActivity;

import dagger.Component;

@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = WrongListActivityModule.class
)
public interface WrongListActivityComponent {
    void inject(WrongListActivity wrongListActivity);
}
