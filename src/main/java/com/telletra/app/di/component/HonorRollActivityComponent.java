/*
 * Dagger component marked ActivityScope that injects HonorRollActivity, drawing bindings from
 * HonorRollActivityModule and from its AppComponent dependency.
 */
package com.telletra.app.di.component;

import com.telletra.app.di.module.HonorRollActivityModule;
import com.telletra.app.scope.ActivityScope;
import com.telletra.app.view.assessment.HonorRollActivity;

import dagger.Component;

@ActivityScope
@Component(modules = HonorRollActivityModule.class,dependencies = AppComponent.class)
public interface HonorRollActivityComponent {
    void inject(HonorRollActivity honorRollActivity);
}
