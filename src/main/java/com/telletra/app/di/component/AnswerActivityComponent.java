/*
 * Dagger component that injects the answer home activity, combining AppComponent's exported
 * bindings with AnswerActivityModule under activity scope.
 */
package com.telletra.app.di.component;

import com.telletra.app.di.module.AnswerActivityModule;
import com.telletra.app.scope.ActivityScope;
import com.telletra.app.view.answer_question.AnswerActivity;

import dagger.Component;

/**
 * 描述：答疑首页
 **/
@ActivityScope
@Component(dependencies = AppComponent.class, modules = AnswerActivityModule.class)
public interface AnswerActivityComponent {
    void inject(AnswerActivity answerActivity);
}
