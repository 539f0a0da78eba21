/*
 * Dagger component that injects DaTiCardActivity from DaTiCardActivityModule plus AppComponent's
 * exported bindings, scoped per activity.
 */
package com.telletra.app.di.component;

import com.telletra.app.di.module.DaTiCardActivityModule;
import com.telletra.app.scope.ActivityScope;
import com.telletra.app.view.assessment.DaTiCardActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = DaTiCardActivityModule.class)
public interface DaTiCardActivityComponent {
    void inject(DaTiCardActivity daTiCardActivity);
}
