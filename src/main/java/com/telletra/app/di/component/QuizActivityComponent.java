/*
 * Dagger component with activity scope that uses QuizActivityModule and the bindings exported by
 * AppComponent to inject a QuizActivity.
 */
package com.telletra.app.di.component;

import com.telletra.app.di.module.QuizActivityModule;
import com.telletra.app.scope.ActivityScope;
import com.telletra.app.view.answer_question.QuizActivity;

import dagger.Component;

@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = QuizActivityModule.class
)
public interface QuizActivityComponent {
    void inject(QuizActivity quizActivity);
}
