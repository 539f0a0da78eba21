/*
 * Dagger component that injects the after-course answer result activity, taking shared bindings
 * from AppComponent and screen bindings from AfterCourseDaTiResultActivityModule, scoped per
 * activity.
 */
package com.telletra.app.di.component;

import com.telletra.app.di.module.AfterCourseDaTiResultActivityModule;
import com.telletra.app.scope.ActivityScope;
import com.telletra.app.view.assessment.AfterCourseDaTiResultActivity;

import dagger.Component;

/**
 * 描述 课后答题结果
 **/
@ActivityScope
@Component(dependencies = AppComponent.class, modules = AfterCourseDaTiResultActivityModule.class)
public interface AfterCourseDaTiResultActivityComponent {

    void inject(AfterCourseDaTiResultActivity afterCourseDaTiResultActivity);
}
