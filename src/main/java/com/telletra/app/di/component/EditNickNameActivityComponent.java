/*
 * Dagger component marked ActivityScope that injects EditNickNameActivity, combining
 * EditNickNameActivityModule with what its AppComponent dependency exposes.
 */
package com.telletra.app.di.component;

import com.telletra.app.di.module.EditNickNameActivityModule;
import com.telletra.app.scope.ActivityScope;
import com.telletra.app.view.mine.EditNickNameActivity;

import dagger.Component;

@ActivityScope
@Component(modules = EditNickNameActivityModule.class,dependencies = AppComponent.class)
public interface EditNickNameActivityComponent {

    void inject(EditNickNameActivity editNickNameActivity);
}
