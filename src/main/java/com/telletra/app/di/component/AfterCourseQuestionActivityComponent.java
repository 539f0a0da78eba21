/*
 * Dagger component for the after-course question activity; it builds on AppComponent's exported
 * bindings plus AfterCourseQuestionActivityModule, and its activity-scoped bindings live as long
 * as this component.
 */
package com.telletra.app.di.component;

import com.telletra.app.di.module.AfterCourseQuestionActivityModule;
import com.telletra.app.scope.ActivityScope;
import com.telletra.app.view.answer_question.AfterCourseQuestionActivity;

import dagger.Component;

/**
 * 描述 课后答题界面
 **/
@ActivityScope
@Component(dependencies = AppComponent.class, modules = AfterCourseQuestionActivityModule.class)
public interface AfterCourseQuestionActivityComponent {

    void inject(AfterCourseQuestionActivity afterCourseQuestionActivity);
}
