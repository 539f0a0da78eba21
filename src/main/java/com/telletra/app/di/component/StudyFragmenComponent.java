/*
 * Dagger component carrying the activity scope that injects a StudyFragment, drawing on
 * StudyFragmentModule and bindings exposed by AppComponent.
 */
package com.telletra.app.di.component;

import com.telletra.app.di.module.StudyFragmentModule;
import com.telletra.app.scope.ActivityScope;
import com.telletra.app.view.main.StudyFragment;

import dagger.Component;

@ActivityScope
@Component(modules = StudyFragmentModule.class, dependencies = AppComponent.class)
public interface StudyFragmenComponent {
    void inject(StudyFragment studyFragment);
}
