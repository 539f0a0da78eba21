/*
 * Dagger component marked ActivityScope that injects MyCourseActivity from MyCourseActivityModule
 * plus the bindings AppComponent exposes.
 */
package com.telletra.app.di.component;

import com.telletra.app.di.module.MyCourseActivityModule;
import com.telletra.app.scope.ActivityScope;
import com.telletra.app.view.study.MyCourseActivity;

import dagger.Component;

@ActivityScope
@Component(modules = MyCourseActivityModule.class,dependencies = AppComponent.class)
public interface MyCourseActivityComponent {
    void inject(MyCourseActivity myCourseActivity);
}
