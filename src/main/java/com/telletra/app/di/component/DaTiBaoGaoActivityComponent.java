/*
 * Dagger component that injects DaTiBaoGaoActivity from DaTiBaoGaoActivityModule plus the bindings
 * AppComponent exports, scoped per activity.
 */
package com.telletra.app.di.component;

import com.telletra.app.di.module.DaTiBaoGaoActivityModule;
import com.telletra.app.scope.ActivityScope;
import com.telletra.app.view.assessment.DaTiBaoGaoActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = DaTiBaoGaoActivityModule.class)
public interface DaTiBaoGaoActivityComponent {

    void inject(DaTiBaoGaoActivity daTiBaoGaoActivity);
}
