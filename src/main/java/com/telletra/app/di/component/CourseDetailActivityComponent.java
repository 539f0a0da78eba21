/*
 * Dagger component for the course detail activity; it combines AppComponent's exported bindings
 * with CourseDetailActivityModule and injects that activity.
 */
package com.telletra.app.di.component;

import com.telletra.app.di.module.CourseDetailActivityModule;
import com.telletra.app.scope.ActivityScope;
import com.telletra.app.view.study.CourseDetailActivity;

import dagger.Component;

/**
 * 描述 提供课程详情数据
 **/
@ActivityScope
@Component(dependencies = AppComponent.class, modules = CourseDetailActivityModule.class)
public interface CourseDetailActivityComponent {
    void inject(CourseDetailActivity courseDetailActivity);
}
