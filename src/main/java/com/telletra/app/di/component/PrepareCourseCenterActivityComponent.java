/*
 * Activity-scoped Dagger component whose generated implementation fills
 * PrepareCourseCenterActivity's injected fields from PrepareCourseCenterActivityModule plus the
 * bindings AppComponent exposes.
 */
package com.telletra.app.di.component;

import com.telletra.app.di.module.PrepareCourseCenterActivityModule;
import com.telletra.app.scope.ActivityScope;
import com.telletra.app.view.study.PrepareCourseCenterActivity;

import dagger.Component;

@ActivityScope
@Component(
        modules = PrepareCourseCenterActivityModule.class,
        dependencies = AppComponent.class
)
public interface PrepareCourseCenterActivityComponent {
    void inject(PrepareCourseCenterActivity prepareCourseCenterActivity);
}
