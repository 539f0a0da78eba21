/*
 * Dagger component that injects the answer fragment, reusing the activity scope annotation and
 * pulling shared bindings from AppComponent plus AnswerQuestionFragmentModule.
 */
package com.telletra.app.di.component;

import com.telletra.app.di.module.AnswerQuestionFragmentModule;
import com.telletra.app.scope.ActivityScope;
import com.telletra.app.view.main.AnswerQuestionFragment;

import dagger.Component;

/**
 * 描述 答疑fragment的链接component
 **/
@ActivityScope
@Component(dependencies = AppComponent.class, modules = AnswerQuestionFragmentModule.class)
public interface AnswerQuestionFragmentComponent {
    void inject(AnswerQuestionFragment answerQuestionFragment);
}
