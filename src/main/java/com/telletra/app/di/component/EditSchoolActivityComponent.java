/*
 * Dagger component marked ActivityScope that injects EditSchoolActivity, using bindings from
 * EditSchoolActivityModule and from the AppComponent it depends on.
 */
package com.telletra.app.di.component;

import com.telletra.app.di.module.EditSchoolActivityModule;
import com.telletra.app.scope.ActivityScope;
import com.telletra.app.view.mine.EditSchoolActivity;

import dagger.Component;

@ActivityScope
@Component(modules = EditSchoolActivityModule.class,dependencies = AppComponent.class)
public interface EditSchoolActivityComponent {
    void inject(EditSchoolActivity editSchoolActivity);
}
