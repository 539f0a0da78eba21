/*
 * Dagger component marked ActivityScope that injects FillMessageActivity, combining
 * FillMessageActivityModule with the bindings its AppComponent dependency provides.
 */
package com.telletra.app.di.component;

import com.telletra.app.di.module.FillMessageActivityModule;
import com.telletra.app.scope.ActivityScope;
import com.telletra.app.view.assessment.FillMessageActivity;

import dagger.Component;

@ActivityScope
@Component(modules = FillMessageActivityModule.class,dependencies = AppComponent.class)
public interface FillMessageActivityComponent {
    void inject(FillMessageActivity fillMessageActivity);
}
