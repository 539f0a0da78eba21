/*
 * Dagger component marked ActivityScope that injects ModifyPasswordActivity, taking bindings from
 * ModifyPasswordActivityModule and from the AppComponent it requires.
 */
package com.telletra.app.di.component;

import com.telletra.app.di.module.ModifyPasswordActivityModule;
import com.telletra.app.scope.ActivityScope;
import com.telletra.app.view.mine.ModifyPasswordActivity;

import dagger.Component;

@ActivityScope
@Component(modules = ModifyPasswordActivityModule.class,dependencies = AppComponent.class)
public interface ModifyPasswordActivityComponent {
    void inject(ModifyPasswordActivity modifyPasswordActivity);

}
