/*
 * Dagger component that injects the classroom test activity using AppComponent's context and
 * network bindings plus ClassroomTestActivityModule, under activity scope.
 */
package com.telletra.app.di.component;

import com.telletra.app.di.module.ClassroomTestActivityModule;
import com.telletra.app.scope.ActivityScope;
import com.telletra.app.view.study.ClassroomTestActivity;

import dagger.Component;

/**
 * 描述 提供课堂检测初始化考试
 **/
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ClassroomTestActivityModule.class)
public interface ClassroomTestActivityComponent {
    void inject(ClassroomTestActivity classroomTestActivity);
}
